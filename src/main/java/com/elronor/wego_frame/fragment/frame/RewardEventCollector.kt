/*
 * Resets the room reward icon when a reward event is handled. It stops the animation, releases the
 * view and shows the static icon drawable.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.ext.release
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.R

/**
 * 收到奖励事件后重置奖励图标
 */
class RewardEventCollector(private val fragment: BaseRoomDetailFragment<*, *>) {
    fun onRewardEvent() {
        fragment.getRewardIconView().apply {
            stopAnimation()
            release()
            setImageResource(R.drawable.ic_room_reward_icon_cd)
        }
    }
}
