package menu

import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_framework.constants.GlobalConfig
import com.qualerix.androidx.international.utils.LocaleUtils

/**
 * The area and language that the in-app web pages read through the JS bridge (JsInterface.getArea /
 * getLanguage): the short code of the country the user picked (DemoCache, "US" by default once
 * saveUserDefaultCountry ran) and the app's language code.
 */
object MenuClickListener {
    @JvmStatic
    val area: String
        get() = DemoCache.readSelectCountryInfo()?.countryShort ?: ""

    @JvmStatic
    val language: String
        get() = LocaleUtils.getSupportLanguage(GlobalConfig.appContext)
}
