/*
 * Describes a banner activity entry parsed from JSON and made Parcelable by hand so it can travel
 * in a Parcel. writeToParcel and createFromParcel must visit the thirteen fields in the same order
 * and with matching types, or values will land in the wrong properties.
 */
package com.elronor.wego_core.frame.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.PicCovertWebp

@JsonClass(generateAdapter = true)
data class BannerActivityQuery(
    val actAlertVersion: String,
    val actId: Int,
    val actName: String,
    val alertWin: Boolean,
    val alertWinLoc: Int,
    @PicCovertWebp
    val alertWinPic: String,
    val channel: Int,
    val gender: Int,
    val group: String,
    val skipType: Int,
    val skipUrl: String,
    val visible: Int,
    var isSelected: Boolean = false
) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actAlertVersion)
        dest.writeInt(actId)
        dest.writeString(actName)
        // Booleans travel as ints, 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        dest.writeInt(if (alertWin) 1 else 0)
        dest.writeInt(alertWinLoc)
        dest.writeString(alertWinPic)
        dest.writeInt(channel)
        dest.writeInt(gender)
        dest.writeString(group)
        dest.writeInt(skipType)
        dest.writeString(skipUrl)
        dest.writeInt(visible)
        // isSelected is written last, so the reader's final readInt restores it.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<BannerActivityQuery> {
        override fun createFromParcel(parcel: Parcel): BannerActivityQuery {
            // The non-null assertions on readString throw if the parcel holds a null string in a
            // text position.
            return BannerActivityQuery(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<BannerActivityQuery?> {
            return arrayOfNulls(size)
        }
    }
}
