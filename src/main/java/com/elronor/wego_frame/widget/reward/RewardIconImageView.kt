/*
 * Shows a room reward icon whose look follows the RoomInfo passed to setupData. The icon is hidden
 * when the room does not enable it. Otherwise it shows a static cooldown image when the reward
 * gold is not positive, or a looping local SVGA animation when it is positive.
 */
package com.elronor.wego_frame.widget.reward

import android.content.Context
import android.util.AttributeSet
import com.opensource.svgaplayer.SVGAImageView
import com.elronor.wego_component.ext.release
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_core.R
import com.elronor.wego_core.frame.bean.RoomInfo

class RewardIconImageView : SVGAImageView {

    companion object {
        const val defaultStyle = 0
    }

    // The passed style is ignored; the default style is always used
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int = defaultStyle) :
            super(context, attrs, defaultStyle)

    /**
     * 初始化
     */
    fun setupData(roomInfo: RoomInfo) {
        val showRewardGoldIcon = roomInfo.isShowRewardGoldIcon
        visible(showRewardGoldIcon)
        // When hidden, the method returns early, leaving any earlier image or animation as it was.
        if (!showRewardGoldIcon) return
        // An empty listener still marks the view clickable, so taps stop at this icon.
        setOnClickListener { }

        when {
            //冷却中：显示静态图片
            (roomInfo.rewardGold ?: 0) <= 0 -> {
                k()
                release()
                // A null rewardGold counts as 0, so null, 0 or -5 all land in this cooldown
                // branch.
                setImageResource(R.drawable.ic_room_reward_icon_cd)
            }
            // 可领取：播放svga动画
            (roomInfo.rewardGold ?: 0) > 0 -> {
                d()
                o = null
                // Runs on every call with a positive reward, e.g. rewardGold 3, and reloads the
                // animation with the no-cache looping config.
                loadLocal(
                    "reward/room_reward_icon.svga",
                    svgaConfigNoCacheLoop
                )
            }
            //直接隐藏
            else -> {
                visible(false)
                d()
            }
        }
    }
}
