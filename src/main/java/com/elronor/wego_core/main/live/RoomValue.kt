/*
 * Pairs a room id with a RoomType and carries both through Android parcels as a long followed by
 * the enum constant's name.
 */
package com.elronor.wego_core.main.live

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType

@JsonClass(generateAdapter = true)
data class RoomValue(
    val roomUid: Long,
    val type: RoomType // 房间类型
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(roomUid)
        parcel.writeString(type.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<RoomValue> {
        override fun createFromParcel(parcel: Parcel): RoomValue {
            // Reads in the same order that writeToParcel writes; a name that matches none of
            // RoomType's constants makes valueOf throw IllegalArgumentException.
            return RoomValue(parcel.readLong(), RoomType.valueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<RoomValue?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Android looks the creator up as a static CREATOR field, which JvmField exposes.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RoomValue> = RoomValue.Creator()
    }
}
