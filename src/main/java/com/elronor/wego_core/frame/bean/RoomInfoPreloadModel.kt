/*
 * Parcelable bundle of the values used to open a room: uid, type, password, name text, URL, tag
 * and room id. toString, equals and hashCode are written by hand over all seven fields in the same
 * order. writeToParcel and CREATOR must read and write the same fields in the same order with
 * matching types. The init factory leaves tagId and roomId at zero.
 */
package com.elronor.wego_core.frame.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class RoomInfoPreloadModel constructor(
    var roomUid: Long,//进入那个房间
    var roomType: RoomType = RoomType.VOICE,
    var pwd: String? = "",//房间密码
    var roomNameText: String? = "",//房间名称
    var qiNiuUrl: String? = "",
    var tagId: Int = 0,
    var roomId: Long = 0//房间id

) : Parcelable {

    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("RoomInfoPreloadModel(")
        sb.append("roomUid=")
        sb.append(roomUid)
        sb.append(", roomType=")
        sb.append(roomType)
        sb.append(", pwd=")
        sb.append(pwd)
        sb.append(", roomNameText=")
        sb.append(roomNameText)
        sb.append(", qiNiuUrl=")
        sb.append(qiNiuUrl)
        sb.append(", tagId=")
        sb.append(tagId)
        sb.append(", roomId=")
        sb.append(roomId)
        sb.append(")")
        return sb.toString()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoomInfoPreloadModel) return false
        if (roomUid != other.roomUid) return false
        if (roomType != other.roomType) return false
        if (pwd != other.pwd) return false
        if (roomNameText != other.roomNameText) return false
        if (qiNiuUrl != other.qiNiuUrl) return false
        if (tagId != other.tagId) return false
        if (roomId != other.roomId) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds the 64-bit uid into an int by xoring its high and low halves. For example, a
        // roomUid of 2^32 + 5 gives 1 xor 5 = 4.
        var result = (roomUid xor (roomUid ushr 32)).toInt()
        result = 31 * result + roomType.hashCode()
        result = 31 * result + (pwd?.hashCode() ?: 0)
        result = 31 * result + (roomNameText?.hashCode() ?: 0)
        result = 31 * result + (qiNiuUrl?.hashCode() ?: 0)
        result = 31 * result + tagId
        result = 31 * result + (roomId xor (roomId ushr 32)).toInt()
        return result
    }

    override fun describeContents(): Int {
        // Zero means the parcel carries no file descriptors.
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, or the fields will be
     * misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(roomUid)
            // The enum is stored by name. On read, valueOf throws if the name is not a current
            // RoomType constant.
            writeString(roomType.name)
            writeString(pwd)
            writeString(roomNameText)
            writeString(qiNiuUrl)
            writeInt(tagId)
            writeLong(roomId)
        }
    }


    companion object {
        /**
         * 转化 并 初始化
         */
        fun init(
            roomUid: Long,//进入那个房间
            roomType: RoomType = RoomType.VOICE,
            pwd: String? = "",//房间密码
            roomNameText: String? = "",//房间名称
            qiNiuUrl: String? = "",
        ): RoomInfoPreloadModel {
            // Only the first five fields are caller-supplied; tagId and roomId are fixed at 0 and
            // 0L.
            return RoomInfoPreloadModel(
                roomUid, roomType, pwd, roomNameText, qiNiuUrl, 0, 0L
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RoomInfoPreloadModel> = object : Parcelable.Creator<RoomInfoPreloadModel> {
            override fun createFromParcel(parcel: Parcel): RoomInfoPreloadModel {
                return RoomInfoPreloadModel(
                    parcel.readLong(),
                    RoomType.valueOf(parcel.readString()!!),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt(),
                    parcel.readLong(),
                )
            }

            // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
            override fun newArray(size: Int): Array<RoomInfoPreloadModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
