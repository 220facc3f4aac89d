/*
 * Describes a country with names in several languages, codes, a flag icon and click statistics,
 * and can pass through Moshi JSON and Android Parcels. getCountryNameStr picks the display name
 * from the layout direction and the default locale.
 */
package com.elronor.wego_core.country

import android.content.Context
import android.view.View
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.NationalFlag
import kotlinx.parcelize.Parcelize
import java.util.Locale

@JsonClass(generateAdapter = true)
@Parcelize
data class CountryInfo(
    val countryId: Int?,
    var countryName: String?,
    var countryNameAr: String?,
    var countryNameCn: String?,
    var countryCode: String?,
    var countryShort: String?,
    @NationalFlag
    var countryIcon: String?,
    val countryLanguage: Int?,
    val region: Int?,
    val continent: Int? = 0,
    val countryFlag: Boolean?,
    val continentCountryName: String?,
    val countryNames: List<String>? = null,

    var clickCount: Int = 0,
    var lastClickDate: Long = 0,

    ) : Parcelable {

    /**
     * Sets the id, language and region to 0 and the name, code and icon strings to empty text.
     * Sets continent, countryFlag and continentCountryName to null, and leaves the other fields at
     * their defaults.
     */
    constructor() : this(0, "", "", "", "", "", "", 0, 0, null, null,null)

    fun getCountryNameStr(context: Context): String {
        val isRTL: Boolean = context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
        // When the layout is right-to-left, only countryNameAr is used, and there is no fallback to
        // countryName.
        if (isRTL) {
            return countryNameAr ?: ""
        }
        else {
            val locale: Locale = Locale.getDefault()
            // With locale zh and countryNameCn null, this yields empty text, so the check below
            // falls back to countryName.
            val countryNameStr : String = if ("zh" == locale.language) countryNameCn ?: "" else if ("ar" == locale.language) countryNameAr ?: "" else countryName ?: ""
            if (countryNameStr.isEmpty()) {
                return countryName ?: ""
            }

            return countryNameStr
        }
    }
}
