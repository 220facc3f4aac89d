/*
 * Pairs a MemberKicked with whether the current room is an audio room and whether the user owns
 * it.
 */
package com.elronor.wego_core.im.bean.member

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.manager.room.AvRoomDataManager

@JsonClass(generateAdapter = true)
data class MemberKickedWrapper(
    val memberKicked: MemberKicked,
    val isAudioRoom: Boolean,
    val isRoomOwner: Boolean
) {
    companion object {
        @JvmStatic
        @JvmOverloads
        fun init(
            memberKicked: MemberKicked,
            isAudioRoom: Boolean = AvRoomDataManager.get().isAudioRoom,
            isRoomOwner: Boolean = AvRoomDataManager.get().isRoomOwner
        ) = MemberKickedWrapper(
            memberKicked,
            isAudioRoom, isRoomOwner
        )
    }
}
