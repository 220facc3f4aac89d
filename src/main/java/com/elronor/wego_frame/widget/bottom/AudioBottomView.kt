/*
 * Bottom control bar for an audio room. It inflates its own layout, attaches a
 * BottomViewClickListener to each of six buttons and starts a looping local SVGA gift animation.
 * The BaseBottomView overrides then update state: mic clickability and icon, the remote-mute icon,
 * and the gift view on live-state events.
 */
package com.elronor.wego_frame.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_core.im.event.room.LiveStateEvent
import com.calvenor.android.R
import databinding.LayoutWidgetAudioBottomViewBinding

class AudioBottomView(
    context: Context,
    attribute: AttributeSet?
) : BaseBottomView(context, attribute, DEFAULT_TYPE) {

    companion object {
        const val DEFAULT_TYPE = 0
    }

    val binding = LayoutWidgetAudioBottomViewBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_widget_audio_bottom_view, this)
    )

    init {
        // Indices run 0 to 5 in this order: chat, remote mute, mic, flip, more, gift. Keep them in
        // step with whatever reads them.
        binding.ivRoomChat.setOnClickListener(BottomViewClickListener(this, 0))
        binding.ivRemoteMute.setOnClickListener(BottomViewClickListener(this, 1))
        binding.ivMic.setOnClickListener(BottomViewClickListener(this, 2))
        binding.ivFilp.setOnClickListener(BottomViewClickListener(this, 3))
        binding.ivRoomMore.setOnClickListener(BottomViewClickListener(this, 4))
        binding.ivGift.setOnClickListener(
            BottomViewClickListener(
                this,
                5
            )
        )
        //加载礼物动画
        binding.ivGift.loadLocal("roomGift/ic_room_gift.svga", svgaConfigNoCacheLoop)
    }


    override fun setMicBtnEnable(enable: Boolean) {
        // Changes only clickability; the icon stays as setMicBtnOpen last set it.
        binding.ivMic.isClickable = enable
    }

    override fun setMicBtnOpen(open: Boolean) {
        binding.ivMic.setImageResource(
            if (open) {
                R.drawable.icon_room_open_mic
            } else {
                R.drawable.icon_room_close_mic
            }
        )
    }

    /**
     * The mapping is inverted: open=true shows icon_remote_mute_close and false shows
     * icon_remote_mute_open.
     */
    override fun setRemoteMuteOpen(open: Boolean) {
        binding.ivRemoteMute.setImageResource(
            if (open) {
                R.drawable.icon_remote_mute_close
            } else {
                R.drawable.icon_remote_mute_open
            }
        )
    }

    // 根据直播前后台状态切换礼物动画
    override fun handleLiveStateEvent(liveStateEvent: LiveStateEvent) {
        val svgaImageView = binding.ivGift
        // Relies on LiveStateEvent equality with a fresh foreground() instance; every other state
        // calls k().
        if (liveStateEvent == LiveStateEvent.foreground()) {
            svgaImageView.j()
        } else {
            svgaImageView.k()
        }
    }

}
