/*
 * Holds one room's live state as a record that is immutable except for isOpen, which Moshi builds
 * from JSON through a generated adapter and which Android can pass between components as a
 * Parcelable. The parcel constructor must read fields in exactly the order writeToParcel writes
 * them, because a Parcel carries no field names.
 */
package com.elronor.wego_core.initial

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class LiveStatus(
    val type: RoomType,
    val name: String,
    val url: String,
    @UserAvatar
    val cover: String? = null,
    val backPic: String? = null,
    val checkCover: Int,
    var isOpen: Boolean,
    val title: String? = null,
    val tagId: Int? = 0,
    val onlineNum: Int? = 0
) : Parcelable {
    /**
     * Reads in write order. The type name is mapped back with valueOf, which throws for a name the
     * enum lacks. Each nullable int reads a flag first, so a 0 flag yields null and consumes no
     * value.
     */
    constructor(parcel: Parcel) : this(
        RoomType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(type.name)
            writeString(name)
            writeString(url)
            writeString(cover)
            writeString(backPic)
            writeInt(checkCover)
            writeInt(if (isOpen) 1 else 0)
            writeString(title)
            // Nullable ints are written as a presence flag followed by the value
            tagId?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            onlineNum?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LiveStatus> {
        override fun createFromParcel(parcel: Parcel): LiveStatus {
            return LiveStatus(parcel)
        }

        override fun newArray(size: Int): Array<LiveStatus?> {
            return arrayOfNulls(size)
        }
    }

}
