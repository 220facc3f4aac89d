/*
 * Maps a CountryInfo to its JSON text and back, with null passing through as null.
 */
package com.elronor.wego_core.user.converters

import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.moshi.manager.MoshiKit

class CountryInfoConverters {

    fun fromCountryInfo(value: CountryInfo?): String? {
        return value?.let { MoshiKit.moshi.adapter(CountryInfo::class.java).toJson(it) }
    }


    /**
     * Null or empty text gives null. Text that fails to parse prints its stack trace and also
     * gives null instead of throwing. Reading goes through MoshiKit._moshi, while writing uses
     * MoshiKit.moshi.
     */
    fun toCountryInfo(value: String?): CountryInfo? {
        return if (value?.isNotEmpty() == true) {
            runCatching { MoshiKit._moshi.adapter(CountryInfo::class.java).fromJson(value) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        } else null
    }
}
