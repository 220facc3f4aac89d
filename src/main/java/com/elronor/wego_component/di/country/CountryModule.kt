/*
 * Returns the cached selected country, falling back to a default United States entry when the
 * cache holds none, and saves that default so later calls read it from the cache.
 */
package com.elronor.wego_component.di.country

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo

class CountryModule {
    fun providersCountryInfo() : CountryInfo {
        val countryInfo = DemoCache.readSelectCountryInfo()
        if (countryInfo == null) {
            val info = CountryInfo()
            info.countryName = "United States"
            info.countryNameAr = "أمريكا"
            info.countryNameCn = "美国"
            info.countryIcon =
                "https://images.example/country/flag/1/ic_US.png?imageslim|imageView2/1/w/" +
                        "102/h/72/format/webp"
            info.countryShort = "US"
            info.countryCode = "1"
            // Saving before returning means the default is built only while the cache is empty.
            DemoCache.saveSelectCountryInfo(info)
            return info
        }
        return countryInfo
    }
}
