// Stand-in for Tencent VAP's AnimView (com.tencent.qgame.animplayer), which no registry here
// serves. Decoding alpha MP4 video would outgrow its callers, so it shows a plain placeholder for
// the length of each play and reports start, frames and completion to its listener; a missing
// file is reported as a failure.
package com.tencent.qgame.animplayer

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.tencent.qgame.animplayer.util.ScaleType
import java.io.File

open class AnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var listener: IAnimListener? = null
    private var loop = 1
    private var running = false
    private var played = 0
    private val config = AnimConfig()

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            played++
            listener?.onVideoRender(played * FRAMES_PER_PLAY - 1, config)
            if (loop in 1..played) {
                finishPlay()
                listener?.onVideoComplete()
                listener?.onVideoDestroy()
            } else {
                postDelayed(this, PLAY_MILLIS)
            }
        }
    }

    fun setAnimListener(listener: IAnimListener?) {
        this.listener = listener
    }

    /** Times each animation plays; 0 or less repeats until stopped. */
    fun setLoop(playLoop: Int) {
        loop = playLoop
    }

    /** How frames are scaled; the placeholder fills the view either way. */
    fun setScaleType(type: ScaleType) {}

    /** Mutes the animation's audio; the placeholder is silent either way. */
    fun setMute(isMute: Boolean) {}

    /** Accepted for compatibility with older files; the placeholder is the same. */
    fun enableVersion1(enable: Boolean) {}

    fun isRunning(): Boolean = running

    fun startPlay(file: File) {
        if (!file.isFile) {
            listener?.onFailed(ERROR_FILE_NOT_FOUND, "file not found: $file")
            return
        }
        removeCallbacks(tick)
        config.width = width
        config.height = height
        if (listener?.onVideoConfigReady(config) == false) return
        running = true
        played = 0
        setBackgroundColor(PLACEHOLDER_COLOR)
        listener?.onVideoStart()
        postDelayed(tick, PLAY_MILLIS)
    }

    fun stopPlay() {
        if (!running) return
        finishPlay()
        listener?.onVideoDestroy()
    }

    private fun finishPlay() {
        running = false
        removeCallbacks(tick)
        background = null
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopPlay()
    }

    companion object {
        private const val PLAY_MILLIS = 1000L
        private const val FRAMES_PER_PLAY = 25
        private const val ERROR_FILE_NOT_FOUND = 10007
        private val PLACEHOLDER_COLOR = Color.argb(0x55, 0x7C, 0x4D, 0xFF)
    }
}
