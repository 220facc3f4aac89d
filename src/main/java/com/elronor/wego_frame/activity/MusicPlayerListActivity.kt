/*
 * Shows the music player's play list with a bottom panel holding play/pause, a display-only song
 * progress bar and a volume bar. Each row is a LocalMusicInfo, highlighted when it matches the
 * player core's current track. All playback goes through the IPlayerCore fetched from CoreManager
 * on each use, and the activity only mirrors its state. Data arrives two ways: onRefreshRequested
 * pulls the list and current track directly, and MusicStateEvent messages received in initiate
 * push play, pause, progress, stop and list changes. currentMusic caches the last reported track,
 * and updatePlayState renders it together with the core's state.
 */
package com.elronor.wego_frame.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.NetworkUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.qualerix.androidx.widget.AppToolBar
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.player.event.MusicStateEvent
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.LocalMusicEmptyBinding
import app.binding2.MusicPlayerListBinding
import delegate.SeekbarDelegate as MusicListListener
import com.alibaba.android.arouter.launcher.ARouter
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/frame/activity/room/music")
@BindPresenter(AudioRoomDetailsPresenter::class)
class MusicPlayerListActivity : Hilt_MusicPlayerListActivity<LocalMusicInfo, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(), IAudioRoomDetailsView, OnItemChildClickListener, OnItemClickListener, MusicListListener {

    /**
     * Assigned in onBindView; because it is lateinit, reading it before that call throws.
     */
    lateinit var _binding: MusicPlayerListBinding
    /**
     * Last track reported by the core or an event; null means nothing is playing, which
     * updatePlayState shows as the "no play" text.
     */
    private var currentMusic: LocalMusicInfo? = null

    override fun setOnListener() {
        // Shown when the list has no items; tapping its text opens the same screen as the
        // toolbar's right button.
        _genericQuickAdapter.setEmptyView(LocalMusicEmptyBinding.inflate(layoutInflater).also {
            it.contentTextView.setOnClickListener {
                toMusicGalleyActivity()
            }
        }.root)
        // Registers the remove view so taps on it reach onItemChildClick rather than onItemClick.
        _genericQuickAdapter.addChildClickViewIds(R.id.music_state_remove_text_view)
        _genericQuickAdapter.setOnItemClickListener(this)
        _genericQuickAdapter.setOnItemChildClickListener(this)
        _binding.playPauseImageView.setOnClickListener {
            // The state is read fresh on every tap; only stop, play and pause are handled, and any
            // other value does nothing.
            val state = CoreManager.getCore(IPlayerCore::class.java).state
            when (state) {
                IPlayerCore.STATE_STOP -> {
                    // From stop, playback starts at the first song of the player list; an empty
                    // list leaves the tap without effect.
                    CoreManager.getCore(IPlayerCore::class.java).requestPlayerListLocalMusicInfos().let {
                        if(it.isNotEmpty()) {
                            CoreManager.getCore(IPlayerCore::class.java).play(it[0])
                        }
                    }
                }
                IPlayerCore.STATE_PLAY -> {
                    CoreManager.getCore(IPlayerCore::class.java).pause()
                }
                IPlayerCore.STATE_PAUSE -> {
                    // Resumes by playing the core's current track again.
                    CoreManager.getCore(IPlayerCore::class.java).let { it.play(it.current) }
                }
            }
        }
        // The volume bar reports changes through onVolumeChanged, and its starting position is the
        // core's current volume.
        _binding.voiceSeekBar._delegate = this
        _binding.voiceSeekBar.setProgress(CoreManager.getCore(IPlayerCore::class.java).currentVolume)
        _binding.songSeekBar.isEnabled = false
        // the song progress is display-only, so touches are swallowed
        _binding.songSeekBar.setOnTouchListener { _, _ -> true }
    }

    override fun enableRefresh() = false

    override fun enableLoadMore() = false

    override fun bindAdapterLayoutResId() = R.layout.activity_add_music_list_item

    override fun setBarTitle(): String {
        return getString(com.elronor.wego_core.R.string.my_music_play)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = MusicPlayerListBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun configAppToolBar(appToolBar: AppToolBar) {
        appToolBar.setOnRightImgBtnClickListener {
            toMusicGalleyActivity()
        }
    }

    /**
     * A row's colour depends on whether its localId equals the current track's. Rows are
     * recoloured only when the adapter rebinds them, which is why play events notify the whole
     * range.
     */
    override fun convert(holder: BaseViewHolder, item: LocalMusicInfo) {
        val musicInfo = item as LocalMusicInfo
        holder.getView<AppCompatTextView>(R.id.music_name).apply {
            text = musicInfo.songName
            val currentMusicId =
                CoreManager.getCore(IPlayerCore::class.java).current?.localId
            if(currentMusicId == musicInfo.localId){
                setTextColor(ColorUtils.getColor(R.color.color_ff31ff99))
            }
            else{
                setTextColor(ColorUtils.getColor(com.elronor.wego_core.R.color.white))
            }
        }
        holder.getView<AppCompatTextView>(R.id.tv_duration).text = TimeKit.getFormatTimeString(musicInfo.duration, "min:sec")
    }

    /**
     * The first page replaces the list and later pages are appended. On an empty result, the first
     * page clears the list so the empty view appears. A later page ends load-more when the device
     * is online. When offline, it steps _currentPage back by one and marks a failure, so the same
     * page is requested again. A first page with fewer than 20 items, for example 12, ends
     * load-more at once.
     */
    override fun fillInItemsByPageIndex(list: List<LocalMusicInfo>?) {
        val isFirstPage = _currentPage == defaultPageStart
        if (list.isNullOrEmpty()) {
            if (isFirstPage) {
                _genericQuickAdapter.setList(null)
            } else if (NetworkUtils.isConnected()) {
                _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
            } else {
                _currentPage -= 1
                _genericQuickAdapter.loadMoreModule.loadMoreFail()
            }
        } else if (isFirstPage) {
            _srlRefresh.isRefreshing = false
            _genericQuickAdapter.setList(list)
            if (list.size < 20) {
                _genericQuickAdapter.loadMoreModule.loadMoreEnd(true)
            }
        } else {
            _genericQuickAdapter.addData(list)
            _genericQuickAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)

        // Subscribed during initiate; the type string picks how the panel is updated, and unknown
        // types are ignored.
        receiveEvent<MusicStateEvent> {
            when (it.type) {
                "TYPE_MUSIC_PLAY_EVENT" -> {
                    currentMusic = it.localMusicInfo
                    // The duration is divided by 1000 before formatting; for example 185000
                    // becomes 185. The total falls back to "00:00" when the event carries no
                    // track.
                    _binding.totalTimeTextView.text = if (currentMusic == null) "00:00" else TimeKit.secToTime(currentMusic!!.duration / 1000)
                    _binding.currentTimeTextView.text = "00:00"
                    _binding.songSeekBar.setProgress(0)
                    updatePlayState()
                    // Rebinds every row so the highlight moves to the new current track.
                    _genericQuickAdapter.notifyItemRangeChanged(0, _genericQuickAdapter.itemCount)
                }
                "TYPE_MUSIC_PLAY_MIX_EVENT" -> {
                    updateProgress(it)
                }
                "TYPE_MUSIC_STOP_EVENT" -> {
                    updateProgress(it)
                    currentMusic = null
                    updatePlayState()
                }
                "TYPE_MUSIC_REFRESH_PLAYER_LIST_EVENT" -> {
                    // The event's list goes through the same paging rules as a refresh.
                    fillInItemsByPageIndex(it.localMusicInfoList)
                }
                "TYPE_MUSIC_PAUSE_EVENT" -> {
                    currentMusic = it.localMusicInfo
                    updatePlayState()

                }
                "TYPE_MUSIC_COMPLETE_EVENT" -> {
                    currentMusic = it.localMusicInfo
                    updatePlayState()
                }
                "TYPE_MUSIC_RESUME_EVENT" -> {
                    currentMusic = it.localMusicInfo
                    updatePlayState()
                }
            }
        }

    }

    /**
     * The percentage is cur / total × 100, truncated; for example cur 45000 and total 180000 give
     * 25. The total comes from the core's current track, not the event. A missing or zero duration
     * therefore resets both texts and the bar instead of dividing by zero.
     */
    private fun updateProgress(musicEvent: MusicStateEvent) {
        val total: Long = CoreManager.getCore(IPlayerCore::class.java).current?.duration?:0
        if (total == 0L) {
            _binding.currentTimeTextView.text = "00:00"
            _binding.totalTimeTextView.text = "00:00"
            _binding.songSeekBar.setProgress(0)
        } else {
            val cur = musicEvent.currentDur
            //更新进度条
            val p = cur.toDouble() / total * 100
            _binding.songSeekBar.setProgress(p.toInt())
            _binding.currentTimeTextView.text = TimeKit.secToTime(cur / 1000)
            _binding.totalTimeTextView.text = TimeKit.secToTime(total / 1000)
        }
    }

    /**
     * With no current track, it shows the "no play" text and icon_music_pause whatever the core's
     * state is. Otherwise a state of 1 selects icon_music_play, and every other state selects
     * icon_music_pause.
     */
    private fun updatePlayState() {
        if (currentMusic == null) {
            _binding.songNameTextView.text = getString(com.elronor.wego_core.R.string.music_no_play)
            _binding.playPauseImageView.setImageResource(R.drawable.icon_music_pause)
            return
        }
        val state: Int = CoreManager.getCore(IPlayerCore::class.java).state
        _binding.songNameTextView.text =currentMusic?.songName
        _binding.playPauseImageView.setImageResource(
            if (state == 1) R.drawable.icon_music_play else R.drawable.icon_music_pause
        )
    }

    /**
     * Start and stop of volume-bar tracking need no action; only onVolumeChanged matters.
     */
    override fun onStartTracking() = Unit

    override fun onStopTracking() = Unit
    /**
     * Asks the core to drop the tapped song. The adapter is not changed here, and a position
     * outside the list yields null, so nothing happens.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (_genericQuickAdapter.getItemOrNull(position) as LocalMusicInfo?)?.let {
            CoreManager.getCore(IPlayerCore::class.java).deleteMusicFromPlayerList(it)
        }
    }

    /**
     * Plays the tapped song; a position outside the list yields null and the tap is ignored.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        (_genericQuickAdapter.getItemOrNull(position) as LocalMusicInfo?)?.let {
            CoreManager.getCore(IPlayerCore::class.java).play(it)
        }
    }

    /**
     * Reads the list and current track straight from the core, so the panel is right even before
     * any event arrives.
     */
    override fun onRefreshRequested() {
        fillInItemsByPageIndex(CoreManager.getCore(IPlayerCore::class.java).requestPlayerListLocalMusicInfos(),getString(com.elronor.wego_core.R.string.music_must_mp3),R.drawable.icon_music_empty)
        currentMusic = CoreManager.getCore(IPlayerCore::class.java).current
        updatePlayState()
    }

    /**
     * Every change from the volume bar is forwarded directly to the core.
     */
    override fun onVolumeChanged(volume: Int) {
        CoreManager.getCore(IPlayerCore::class.java).seekVolume(volume)
    }

    /**
     * Opens the local music scan screen, where songs are added to the player list.
     */
    private fun toMusicGalleyActivity() {
        // Navigates with this activity as the context.
        ARouter.getInstance().build("/frame/activity/room/music/refresh").navigation(this)
    }

}
