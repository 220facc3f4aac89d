/*
 * One selectable dress-up item: a numeric id plus four optional localized names, extending
 * SelectInfo. It is written to a Parcel as the id followed by the four strings, and CREATOR reads
 * them back in that same order. itemStr chooses which name to show from the device's default
 * locale.
 */
package com.elronor.wego_core.dressUp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.support.SelectInfo
import java.util.Locale

@JsonClass(generateAdapter = true)
data class DressUpTypeItemInfo(
    val itemId: Int,
    val nameAr: String?,
    val nameIn: String?,
    val namePt: String?,
    val nameUs: String?
): SelectInfo() , Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DressUpTypeItemInfo> {

            override fun createFromParcel(source: Parcel): DressUpTypeItemInfo {

                return DressUpTypeItemInfo(
                    itemId = source.readInt(),
                    nameAr = source.readString(),
                    nameIn = source.readString(),
                    namePt = source.readString(),
                    nameUs = source.readString()
                )
            }

            override fun newArray(size: Int): Array<DressUpTypeItemInfo?> {

                return arrayOfNulls(size)
            }
        }
    }

    val itemStr: String
        get() {
            val language = Locale.getDefault().language
            // Only the language codes "ar", "in" and "pt" pick their own name; every other
            // language uses nameUs.
            val itemStr = when (language) {
                "ar" -> { nameAr }
                "in" -> { nameIn }
                "pt" -> { namePt }
                else -> { nameUs }
            }
            // A missing name for the chosen language gives "" without falling back to another
            // language, e.g. locale "pt" with namePt null shows "".
            return itemStr ?: ""
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order of these writes must match the reads in createFromParcel.
        dest.writeInt(itemId)
        dest.writeString(nameAr)
        dest.writeString(nameIn)
        dest.writeString(namePt)
        dest.writeString(nameUs)

    }
}
