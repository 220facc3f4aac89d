/*
 * Decides whether the current user is barred from the room's public chat, returning true when
 * sending should be blocked. It reads room state from AvRoomDataManager and shows a short toast
 * for the two room-level reasons. The room-wide switch is checked first, so at most one toast
 * appears.
 */
package com.elronor.wego_core.slience

import com.blankj.utilcode.util.ToastUtils
import com.elronor.wego_core.R
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.manager.room.AvRoomDataManager

object SilenceKit {

    /**
     * 用户属于静言状态
     */
    fun userInRoomSilenceState(): Boolean {
        // With no current room the user counts as silenced, and no toast is shown.
        val currentRoomInfo: RoomInfo = AvRoomDataManager.get().getCurrentRoomInfo() ?: return true
        //判断房间是否被设置为全体禁言
        if (currentRoomInfo.isClosedPublicChatSwitch) {
            ToastUtils.showShort(R.string.public_screen_room_turned_off)
            return true
        }
        //总体被禁言
        if (AvRoomDataManager.get().isBanSendMsg()) {
            ToastUtils.showShort(R.string.you_have_been_muted)
            return true
        }
        if (userIsSilenceState()) {
            return true
        }
        return false
    }

    /**
     * 用户属于静言状态
     */
    @JvmStatic
    fun userIsSilenceState(): Boolean {
       return  false
    }
}
