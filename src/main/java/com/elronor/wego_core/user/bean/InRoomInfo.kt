/*
 * Describes the room a user is in. It is parcelable by hand and mapped to JSON by a generated
 * Moshi adapter, and the field order in writeToParcel must match createFromParcel.
 */
package com.elronor.wego_core.user.bean

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType

@JsonClass(generateAdapter = true)
@SuppressLint("ParcelClassError")
data class InRoomInfo( // 在房房间信息
    val uid: Long, // 用户ID
    val roomId: Long, // 房间ID
    val title: String, // 房间title
    val type: RoomType, // 房间类型
    val valid: Boolean = false
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeLong(uid)
        writeLong(roomId)
        writeString(title)
        // The enum is written by name and read back via valueOf, which throws if the name isn't a
        // RoomType constant.
        writeString(type.name)
        // The flag is stored as 1 or 0, and any nonzero value reads back as true.
        writeInt(if (valid) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<InRoomInfo> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
        InRoomInfo(
                readLong(),
                readLong(),
                readString()!!,
                RoomType.valueOf(readString()!!),
                readInt() != 0
            )
        }
        override fun newArray(size: Int) = arrayOfNulls<InRoomInfo?>(size)
    }
}
