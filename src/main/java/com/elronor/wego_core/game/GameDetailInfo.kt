/*
 * Describes one game entry whose fields are all optional and null by default, so Moshi can read it
 * from JSON and it can travel in an Android Parcel.
 */
package com.elronor.wego_core.game

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Locale

@JsonClass(generateAdapter = true)
@Parcelize
data class GameDetailInfo(
    val id: Int? = null,
    val name: String? = null,
    val nameAr: String? = null,
    val icon: String? = null,
    val url: String? = null,
    val status: Int? = null,
    val sort: Int? = null,
    val aspectRatio: Float? = null
) : Parcelable {
    /**
     * Returns nameAr when the default locale's language is ar and name otherwise; if the chosen
     * field is null it returns an empty string and does not fall back to the other field.
     */
    fun getNameForMultilingual(): String {
        return if (Locale.getDefault().language == "ar")
            nameAr ?: ""
        else name ?: ""
    }

    companion object {
        const val FUNC_TYPE_GAME_777 = 6
        const val FUNC_TYPE_LUCKY = 1
    }
}
