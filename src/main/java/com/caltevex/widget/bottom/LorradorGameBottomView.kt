/*
 * Bottom bar of room icons whose four buttons each get a BottomViewClickListener tagged 0 to 3.
 * The view reads and changes mic and remote-mute state through RtcEngineManager and swaps each
 * icon to match. refreshMicState resyncs both icons from the engine, while the toggle methods flip
 * one state and update its icon.
 */
package com.caltevex.widget.bottom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_framework.ext.WeakReferenceDelegate
import com.calvenor.android.R
import lorrador.binding.RoomIconsBinding
import lorrador.game.bottom.BottomViewClickListener

class LorradorGameBottomView : ConstraintLayout {

    private val binding: RoomIconsBinding

    /**
     * Stored through WeakReferenceDelegate rather than as a plain strong field.
     */
    var _delegate by WeakReferenceDelegate<LorradorGameBottomViewDelegate>()

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_widget_lorrador_bottom_view, this, true)
        binding = RoomIconsBinding.bind(this)
        // 表情
        binding.faceIcon.setOnClickListener(BottomViewClickListener(this, 0))
        // 远端静音
        binding.openRemoteMicIcon.setOnClickListener(BottomViewClickListener(this, 1))
        // 静音
        binding.openMicIcon.setOnClickListener(BottomViewClickListener(this, 2))
        // 发送消息
        binding.sendMsgIcon.setOnClickListener(BottomViewClickListener(this, 3))
    }

    /**
     * Here open means the engine reports mute: true shows the close-mic drawable, false the
     * open-mic one.
     */
    private fun setMicBtnOpen(open: Boolean) {
        binding.openMicIcon.setImageResource(
            if (open) R.drawable.ic_lorrador_game_playing_close_mic else R.drawable.ic_lorrador_game_playing_open_mic
        )
    }

    private fun setRemoteMuteOpen(open: Boolean) {
        binding.openRemoteMicIcon.setImageResource(
            if (open) R.drawable.ic_lorrador_game_playing_close_remote else R.drawable.ic_lorrador_game_playing_open_remote
        )
    }

    /**
     * A user in the audience role gets the unmuted mic icon whatever isMute says; the remote icon
     * follows isRemoteMute in every case.
     */
    fun refreshMicState() {
        if (RtcEngineManager.get().isAudienceRole()) {
            this.setMicBtnOpen(false)
        } else {
            this.setMicBtnOpen(RtcEngineManager.get().isMute())
        }
        this.setRemoteMuteOpen(RtcEngineManager.get().isRemoteMute())
    }

    /**
     * 切换远端静音
     */
    fun toggleRemoteMute() {
        RtcEngineManager.get().setRemoteMute(!RtcEngineManager.get().isRemoteMute())
        // Reads the state back from the engine instead of reusing the negated value, so the icon
        // shows whatever setRemoteMute actually left.
        setRemoteMuteOpen(RtcEngineManager.get().isRemoteMute())
    }

    fun toggleMic() {
        // Computed once before the call so the icon can use the same value without a second read
        // from the engine.
        val newMute = !RtcEngineManager.get().isMute()
        RtcEngineManager.get().setMute(
            0,
            newMute
        )
        if (RtcEngineManager.get().isAudienceRole()) {
            this.setMicBtnOpen(false)
        } else {
            this.setMicBtnOpen(newMute)
        }
    }
}
