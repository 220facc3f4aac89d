/*
 * A floating music player panel that mirrors the player core's state and sends the user's actions
 * back to it. Building the binding inflates the layout and subscribes to music state events. It
 * also calls setGone, wires the click listeners, and seeds the volume bar and play-mode icon from
 * the core. Each event refreshes the song title, play/pause icon, time texts or progress bar. The
 * enter and exit animations slide the whole view horizontally by one screen width, mirrored for
 * right-to-left layouts. Volume drags come back through the SeekbarDelegate callbacks and are
 * forwarded to the core.
 */
package com.elronor.wego_frame.widget.music

import android.view.View
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.MusicPlayerBinding
import com.drake.channel.receiveEventHandler
import com.lanvovo.core.event.CoreManager
import com.obdarel.sdk.pri_mini.addTo
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_core.R as CoreR
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.player.event.MusicStateEvent
import com.elronor.wego_frame.activity.NavigationClickListener
import com.calvenor.android.R
import delegate.SeekbarDelegate
import jobs.JobRegistry
import kotlin.LazyThreadSafetyMode

@SuppressLint("ClickableViewAccessibility")
class MusicPlayerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), SeekbarDelegate {

    /**
     * Holds the event subscription job so onDetachedFromWindow can cancel it.
     */
    private val jobs = JobRegistry()

    /**
     * Inflating with this as root attaches the layout to this view, so the binding is made from
     * this afterwards, and the run block returns the binding itself.
     */
    val binding: MusicPlayerBinding = LayoutInflater.from(context)
        .inflate(R.layout.layout_widget_music_player_view, this)
        .let { MusicPlayerBinding.bind(this) }
        .run {
            // Player state events; the job is cancelled when the view is detached
            receiveEventHandler<MusicStateEvent> {
                when (it.type) {
                    "TYPE_MUSIC_PLAY_MIX_EVENT" -> {
                        // Mix events carry the playback position, so only the progress bar and
                        // time texts change, not the title or icon.
                        updatePlayProgress(it)
                    }

                    "TYPE_MUSIC_PAUSE_EVENT",
                    "TYPE_MUSIC_COMPLETE_EVENT",
                    "TYPE_MUSIC_REFRESH_PLAYER_LIST_EVENT" -> {
                        setupMusicPlayerView(it.localMusicInfo)
                    }

                    "TYPE_MUSIC_PLAY_EVENT" -> {
                        // A new song starts from zero: the total time comes from the song's
                        // duration in milliseconds divided by 1000, e.g. 245000 becomes 245
                        // seconds, and the elapsed time and progress are reset.
                        setupMusicPlayerView(it.localMusicInfo)
                        totalTimeText.text =
                            if (it.localMusicInfo == null) "00:00" else TimeKit.secToTime(it.localMusicInfo!!.duration / 1000)
                        currentTimeText.text = "00:00"
                        songSeekBar.progress = 0
                    }

                    "TYPE_MUSIC_STOP_EVENT" -> {
                        setupMusicPlayerView(it.localMusicInfo)
                        // The progress is taken from the core's current song, so with no current
                        // song it falls back to 00:00 and an empty bar.
                        updatePlayProgress(it)
                    }

                    "TYPE_MUSIC_RESUME_EVENT" -> {
                        setupMusicPlayerView(it.localMusicInfo)
                    }
                }
            }.addTo(jobs)
            setGone()
            // The song progress bar is display-only
            songSeekBar.apply {
                isEnabled = false
                // Returning true consumes every touch, so the bar cannot be dragged even where
                // disabling alone would not block it.
                setOnTouchListener { _, _ -> true }
            }
            voiceSeekBar.apply {
                // Volume drags on this bar arrive at onVolumeChanged below.
                _delegate = this@MusicPlayerView
                progress = CoreManager.getCore(IPlayerCore::class.java).currentVolume
            }
            // Each control passes this view and its own integer code to MusicPlayerClickListener,
            // which tells the actions apart.
            backgroundView.setOnClickListener(MusicPlayerClickListener(this@MusicPlayerView, 0))
            listMoreIcon.setOnClickListener(NavigationClickListener(4))
            playPauseIcon.setOnClickListener(MusicPlayerClickListener(this@MusicPlayerView, 1))
            playNextIcon.setOnClickListener(MusicPlayerClickListener(this@MusicPlayerView, 2))
            playModeIcon.apply {
                setOnClickListener(MusicPlayerClickListener(this@MusicPlayerView, 3))
                // Play mode 3 shows the list icon, 4 the loop icon, and any other value the random
                // icon.
                when (CoreManager.getCore(IPlayerCore::class.java).playMode) {
                    3 -> setImageResource(R.drawable.ic_music_list_mode)
                    4 -> setImageResource(R.drawable.ic_music_loop_mode)
                    else -> setImageResource(R.drawable.ic_music_random_mode)
                }
            }
            closeIcon.setOnClickListener(MusicPlayerClickListener(this@MusicPlayerView, 4))
            this
        }

    /**
     * Created on first use; it starts one screen width off to the side, which is negative in
     * right-to-left layouts, and ends at zero after a 150 ms delay.
     */
    private val boxEnterAnim by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(
            this, "translationX", if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) -Dimens.screenWidth.toFloat()
            else Dimens.screenWidth.toFloat(), 0F
        ).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            startDelay = 150
            addListener(BoxAnimatorListener(this@MusicPlayerView, 0))
        }
    }

    /**
     * The reverse slide, with no start delay, so the panel leaves at once.
     */
    private val boxExitAnim by lazy(LazyThreadSafetyMode.NONE) {
        ObjectAnimator.ofFloat(
            this, "translationX", 0F, if ((context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL)) -Dimens.screenWidth.toFloat()
            else Dimens.screenWidth.toFloat()
        ).apply {
            duration = 150
            interpolator = AccelerateDecelerateInterpolator()
            addListener(BoxAnimatorListener(this@MusicPlayerView, 1))
        }
    }

    /**
     * Nothing happens on drag start or stop; only the final progress values matter.
     */
    override fun onStartTracking() {

    }

    override fun onStopTracking() {

    }

    override fun onVolumeChanged(progress: Int) {
        CoreManager.getCore(IPlayerCore::class.java).seekVolume(progress)
    }

    /**
     * With no song, the "no play" text and the pause icon are shown. Otherwise the core's state
     * decides the icon: state 1 selects the play icon, and any other state selects the pause icon.
     */
    private fun setupMusicPlayerView(musicInfo: LocalMusicInfo?) {
        if (musicInfo == null) {
            binding.musicNameText.text = context.getString(CoreR.string.music_no_play)
            binding.playPauseIcon.setImageResource(R.drawable.icon_music_pause)
        } else {
            binding.musicNameText.text = musicInfo.songName
            binding.playPauseIcon.setImageResource(
                if (CoreManager.getCore(IPlayerCore::class.java).state == 1) {
                    R.drawable.icon_music_play
                } else {
                    R.drawable.icon_music_pause
                }
            )
        }
    }

    /**
     * The bar shows a percentage: for example, a currentDur of 30000 ms against a duration of
     * 120000 ms gives 25. Both times are shown as whole seconds after dividing by 1000.
     */
    fun updatePlayProgress(musicEvent: MusicStateEvent) {
        val playingMusicInfo = CoreManager.getCore(IPlayerCore::class.java).current
        val totalDuration = playingMusicInfo?.duration ?: 0L
        // A zero or missing duration is handled here so the division below never runs with zero.
        if (totalDuration == 0L) {
            binding.currentTimeText.text = "00:00"
            binding.totalTimeText.text = "00:00"
            binding.songSeekBar.progress = 0
        } else {
            val progressBar = (musicEvent.currentDur.toDouble() / totalDuration) * 100
            binding.songSeekBar.progress = progressBar.toInt()
            binding.currentTimeText.text = TimeKit.secToTime(musicEvent.currentDur / 1000)
            binding.totalTimeText.text = TimeKit.secToTime(totalDuration / 1000)
        }
    }

    fun showPlayerView() {
        // The title and icon are filled from the core's current song while the slide-in runs.
        boxEnterAnim.start()
        setupMusicPlayerView(CoreManager.getCore(IPlayerCore::class.java).current)
    }

    /**
     * The room's music tool opens the player: a hidden player slides in with the current song, and the volume bar is
     * resynced with the player core's volume (it may have changed meanwhile).
     */
    fun updateVoiceValue() {
        if (visibility != View.VISIBLE) showPlayerView()
        binding.voiceSeekBar.progress = CoreManager.getCore(IPlayerCore::class.java).currentVolume
    }

    fun playExitAnimation() {
        boxExitAnim.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the event subscription so events no longer update a detached view.
        jobs.cancelAll()
    }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
