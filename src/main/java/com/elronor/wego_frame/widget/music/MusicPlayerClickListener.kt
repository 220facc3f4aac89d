/*
 * Handles every tap on the music player panel by calling the shared player core, with the action
 * chosen by the kind code fixed at construction. One class serves all the panel's buttons, and any
 * kind outside 0 to 3 falls into the close branch.
 */
package com.elronor.wego_frame.widget.music

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.player.core.IPlayerCore
import com.calvenor.android.R

/**
 * Clicks of the music player panel: [kind] 0 the background (hides the panel), 1 play/pause,
 * 2 next song, 3 play mode (list, loop, random in turn), 4 close (stops the music and hides the
 * panel).
 */
class MusicPlayerClickListener(private val view: MusicPlayerView, private val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        // The core is looked up again on each click instead of being kept, so each tap uses
        // whatever instance CoreManager returns at that moment.
        val core = CoreManager.getCore(IPlayerCore::class.java)
        when (kind) {
            0 -> view.playExitAnimation()
            1 -> {
                val current = core.current
                // A playing song is always paused first; otherwise the current song is played, and
                // with no current song the next one starts.
                when {
                    core.state == IPlayerCore.STATE_PLAY -> core.pause()
                    current != null -> core.play(current)
                    else -> core.playNext(true)
                }
            }
            2 -> core.playNext(true)
            3 -> {
                // The mode cycles list, loop, random, then back to list, and any unknown mode
                // resets to list; for example, tapping while in loop sets random.
                val mode = when (core.playMode) {
                    IPlayerCore.STATE_PLAY_LIST -> IPlayerCore.STATE_PLAY_LOOP
                    IPlayerCore.STATE_PLAY_LOOP -> IPlayerCore.STATE_PLAY_RANDOM
                    else -> IPlayerCore.STATE_PLAY_LIST
                }
                // The mode is stored before the icon changes, so it still switches when the
                // clicked view is not an AppCompatImageView and no icon is set.
                core.playMode = mode
                (v as? AppCompatImageView)?.setImageResource(
                    when (mode) {
                        IPlayerCore.STATE_PLAY_LIST -> R.drawable.ic_music_list_mode
                        IPlayerCore.STATE_PLAY_LOOP -> R.drawable.ic_music_loop_mode
                        else -> R.drawable.ic_music_random_mode
                    }
                )
            }
            else -> {
                // Playback stops before the panel slides out.
                core.stop()
                view.playExitAnimation()
            }
        }
    }
}
