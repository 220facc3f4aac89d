/*
 * Plays one looping background track for the whole app, but only while the stored music setting is
 * on. Enabling reuses the player or creates one; disabling stops it and frees it.
 */
package com.elronor.wego_component.manager

import android.media.MediaPlayer
import com.qiniu.android.utils.ContextGetter
import com.elronor.wego_component.R
import com.elronor.wego_core.cache.DemoCache

object  BGMManager {
    private var bgmPlayer: MediaPlayer? = null

    private fun generatePlayer(): MediaPlayer {
        val player = MediaPlayer.create(ContextGetter.applicationContext(), R.raw.default_bgm)
        player.isLooping = true
        return player
    }

    private fun performPlayBGM(): Unit{
        if (DemoCache.getLorraDorGameMusicState()){
            // The player is built lazily, so repeated enable calls reuse the same instance instead
            // of stacking players.
            if (bgmPlayer == null) bgmPlayer = generatePlayer()
            bgmPlayer?.start()
        }
    }

    private fun performStopBGM(): Unit{
        bgmPlayer?.let {
            it.stop()
            it.release()
        }
        // Cleared after release so the next enable builds a fresh player.
        bgmPlayer = null
    }

    fun setBGMEnable(enable: Boolean): Unit{
        if (enable) performPlayBGM() else performStopBGM()
    }
}
