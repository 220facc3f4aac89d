/*
 * Event that holds only a type; init passes any string through unchecked, and REWARD_RECEIVED is
 * the only tag defined here.
 */
package com.elronor.wego_core.im.event.reward

//当给主播打赏红包 接受红包成功后

class RewardEvent(val type: String) {
    companion object {
        const val REWARD_RECEIVED = "REWARD_RECEIVED"
        fun init(type: String): RewardEvent {
            return RewardEvent(type)
        }
    }
}
