/*
 * Holds one microphone-seat member's display data, and offers two factories that fill it from a
 * user or from the current room. Fields a factory does not set keep their defaults.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.user.bean.UserInfo

@JsonClass(generateAdapter = true)
data class MicroMemberInfo(
    var uid: Long = 0,
    var avatar: String = "",
    var micPosition: String = "",
    var headwearUrl: String? = null,
    var headwearVggUrl: String? = null,
    var isSelect: Boolean = false
) {
    companion object {
        /**
         * Copies uid, avatar and headwear URLs, so micPosition stays "" and isSelect stays false.
         */
        fun init(userInfo: UserInfo) =
            MicroMemberInfo(
                uid = userInfo.uid,
                avatar = userInfo.avatar,
                headwearUrl = userInfo.headwearUrl,
                headwearVggUrl = userInfo.headwearVggUrl
            )

        fun init(preloadModel: RoomInfoPreloadModel): MicroMemberInfo {
            // When a current room exists, its uid and avatar are used and preloadModel is ignored;
            // a null avatar becomes "".
            val currentRoomInfo = AvRoomDataManager.get().currentRoomInfo
            return if (currentRoomInfo == null) {
                MicroMemberInfo(
                    uid = preloadModel.roomUid
                )
            } else {
                MicroMemberInfo(
                    uid = currentRoomInfo.uid,
                    avatar = currentRoomInfo.avatar ?: ""
                )
            }
        }
    }
}
