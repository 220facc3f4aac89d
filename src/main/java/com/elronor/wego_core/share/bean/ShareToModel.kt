/*
 * Builds the target of a share by pairing a session id with details of the current room, and
 * carries it between screens as a Parcelable or Serializable, or as JSON through its Moshi
 * adapter. The two init factories differ only in where the session id comes from. Both return null
 * when the source data they need is absent. writeToParcel and CREATOR must keep the same field
 * order.
 */
package com.elronor.wego_core.share.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.netease.bean.ContactsItemModel
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class ShareToModel(
    val sessionId: Long,
    val uid: Long = 0,
    val type: RoomType = RoomType.VOICE,
    val title: String = "",
    val avatar: String = "",
    val erbanNo: Long = 0
) : Parcelable, Serializable {
    companion object {
        /**
         * For ShareRoom, the session id is the recent entry's uid and the other fields are copied
         * from the current room, with a null title or avatar stored as "". Returns null when there
         * is no current room.
         */
        fun init(shareRecentModel: ShareRecentModel, sharedType: SharedType): ShareToModel? {
            return if (sharedType == SharedType.ShareRoom) {
                val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo() ?: return null
                ShareToModel(
                    shareRecentModel.uid, roomInfo.uid, roomInfo.type, roomInfo.title ?: "",
                    roomInfo.avatar ?: "", roomInfo.erbanNo
                )
            } else {
                // ShareLorrador and any other non-room type end up here. Missing game data or play
                // info gives null.
                var isShow = false
                val data = SUDGameDataManager.getSUDGameData()
                if( data!=null && data.sudGamePlayInfo!=null){
                    isShow = true
                }
                if(!isShow){
                    return null
                }
                // Only the session id is set here: type stays VOICE, the strings stay "" and the
                // numbers stay 0.
                ShareToModel(shareRecentModel.uid)
            }
        }

        /**
         * Same rules as the other init, except that the session id is the contact's uid.
         */
        fun init(contactsItemModel: ContactsItemModel, sharedType: SharedType): ShareToModel? {
            return if (sharedType == SharedType.ShareRoom) {
                val roomInfo = AvRoomDataManager.get().getCurrentRoomInfo() ?: return null
                ShareToModel(
                    contactsItemModel.uid, roomInfo.uid, roomInfo.type, roomInfo.title ?: "",
                    roomInfo.avatar ?: "", roomInfo.erbanNo
                )
            } else {
                var isShow = false
                val data = SUDGameDataManager.getSUDGameData()
                if( data!=null && data.sudGamePlayInfo!=null){
                    isShow = true
                }
                if(!isShow){
                    return null
                }
                ShareToModel(contactsItemModel.uid)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ShareToModel> =
            object : Parcelable.Creator<ShareToModel> {
                // Reads in exactly the order writeToParcel writes: long, long, type name, string,
                // string, long. An unknown type name makes RoomType.valueOf throw, and a null
                // string makes the !! throw.
                override fun createFromParcel(src: Parcel): ShareToModel {
                    return ShareToModel(
                        src.readLong(), src.readLong(),
                        RoomType.valueOf(src.readString()!!), src.readString()!!,
                        src.readString()!!, src.readLong()
                    )
                }

                override fun newArray(size: Int): Array<ShareToModel?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(sessionId)
        out.writeLong(uid)
        // The enum is stored by name, so the name must match a RoomType constant when it is read
        // back.
        out.writeString(type.name)
        out.writeString(title)
        out.writeString(avatar)
        out.writeLong(erbanNo)
    }

}
