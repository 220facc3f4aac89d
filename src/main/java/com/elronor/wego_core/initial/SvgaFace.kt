/*
 * Describes one face entry with a creation time, group, id, status and two URL strings. Moshi
 * builds it from JSON through SvgaFaceJsonAdapter, and it moves between Android components as a
 * Parcelable.
 */
package com.elronor.wego_core.initial

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SvgaFace(
    val createTime: Long,
    val group: Int,
    val id: Int,
    val status: Int,
    val url: String,
    val vggUrl: String,
) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them, and the !! throws if
     * either string was written as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(createTime)
        parcel.writeInt(group)
        parcel.writeInt(id)
        parcel.writeInt(status)
        parcel.writeString(url)
        parcel.writeString(vggUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SvgaFace> {
        override fun createFromParcel(parcel: Parcel): SvgaFace {
            return SvgaFace(parcel)
        }

        override fun newArray(size: Int): Array<SvgaFace?> {
            return arrayOfNulls(size)
        }
    }
}
