/*
 * Shows the device's local music as a list in which each row toggles whether that song is in the
 * room's play list. A scan is started through the player core from the refresh button, the empty
 * view or the state view's reload. The result arrives later as a MusicStateEvent, which stops the
 * refresh button's spin and replaces the adapter list. onRefreshRequested fills the list from
 * whatever the core already holds and resumes the spin if a scan is still running. Row clicks ask
 * the core to add or delete the song, then flip isInPlayerList on the same item and rebind that
 * row.
 */
package com.elronor.wego_frame.activity

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.appcompat.widget.AppCompatTextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.drake.channel.receiveEvent
import com.dylanc.longan.isPermissionGranted
import com.hjq.permissions.XXPermissions
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.frame.fragment.AudioRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IAudioRoomDetailsView
import com.elronor.wego_component.permission.onPermissionCallback
import com.elronor.wego_core.kit.TimeKit
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.player.core.IPlayerCore
import com.elronor.wego_core.player.event.MusicStateEvent
import com.calvenor.android.R
import com.elronor.wego_core.R as CoreR
import app.binding2.LocalMusicEmptyBinding
import app.binding2.ScanLocalMusicListBinding
import mvp.BindPresenter

@Route(path = "/frame/activity/room/music/refresh")
@BindPresenter(AudioRoomDetailsPresenter::class)
class ScanLocalMusicListActivity :
    Hilt_ScanLocalMusicListActivity<LocalMusicInfo, IAudioRoomDetailsView, AudioRoomDetailsPresenter>(),
    IAudioRoomDetailsView, OnItemChildClickListener {

    /**
     * Assigned in onBindView, and onDestroy checks isInitialized before touching it.
     */
    lateinit var binding: ScanLocalMusicListBinding

    companion object {
        const val initialFlag = 0
    }

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        // READ_MEDIA_AUDIO exists only from Android 13 (TIRAMISU), so on older versions no request
        // is made here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !isPermissionGranted(
                Manifest.permission.READ_MEDIA_AUDIO)) {
            XXPermissions.with(this).permission(arrayOf(Manifest.permission.READ_MEDIA_AUDIO)).request(onPermissionCallback)
        }
        receiveEvent<MusicStateEvent> { event ->
            // 刷新本地音乐信息
            if (event.type == "TYPE_MUSIC_REFRESH_LOCAL_MUSIC_EVENT") {
                // Stops the spin started by startRotateAnimation, since the scan it marked has
                // finished.
                binding.refreshButton.clearAnimation()
                val localMusicInfoList = event.localMusicInfoList
                _genericQuickAdapter.setList(localMusicInfoList)
                // A null or empty result picks the no-result message, and any other result picks
                // the finish message.
                toast(
                    if (localMusicInfoList.isNullOrEmpty()) CoreR.string.music_scan_no_result
                    else CoreR.string.music_scan_finish
                )
            }
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ScanLocalMusicListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun convert(holder: BaseViewHolder, item: LocalMusicInfo) {
        holder.getView<AppCompatTextView>(R.id.music_name).text = item.songName
        holder.getView<AppCompatTextView>(R.id.tv_duration).text =
            TimeKit.getFormatTimeString(item.duration, "min:sec")
        //处于房间的音乐待播放列表中
        val addRemoveMusicStateTextView =
            holder.getView<AppCompatTextView>(R.id.add_remove_music_state_text_view)
        // The selected state with white text marks a song already in the play list, and the button
        // then offers removal. Otherwise the button offers adding.
        if (item.isInPlayerList) {
            addRemoveMusicStateTextView.isSelected = true
            addRemoveMusicStateTextView.setTextColor(getColor(CoreR.color.white))
            addRemoveMusicStateTextView.text = getString(CoreR.string.remove)
        } else {
            addRemoveMusicStateTextView.isSelected = false
            addRemoveMusicStateTextView.setTextColor(getColor(CoreR.color.color_ff292e2e))
            addRemoveMusicStateTextView.text = getString(CoreR.string.add)
        }
    }

    override fun layoutStateViewDelegateReload() {
        startScan()
    }

    override fun bindAdapterLayoutResId(): Int =
        R.layout.activity_local_music_list_item

    /**
     * Reads the list the core currently has instead of scanning. If a scan is in progress
     * (isRefresh), the spin resumes so that the later refresh event can stop it.
     */
    override fun onRefreshRequested() {
        // 本地音乐刷新
        if (CoreManager.getCore(IPlayerCore::class.java).isRefresh) {
            startRotateAnimation()
        }
        val localMusiclist = CoreManager.getCore(IPlayerCore::class.java).requestLocalMusicInfos()
        fillInItemsByPageIndex(
            localMusiclist,
            getString(CoreR.string.music_only_support_mp3),
            R.drawable.icon_music_refresh_big,
        )
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            // Clears a rotation that may still be running. The isInitialized check covers
            // destruction before onBindView ran.
            binding.refreshButton.clearAnimation()
        }
        super.onDestroy()
    }

    /**
     * 开始扫描
     */
    fun startScan() {
        // While isRefresh is true, a second scan is not started and the user only gets a waiting
        // toast.
        if (CoreManager.getCore(IPlayerCore::class.java).isRefresh) {
            toast(getString(CoreR.string.music_scanning_waiting))
            return
        }
        // The spin starts before the scan call and is cleared only when the refresh event arrives
        // or the activity is destroyed.
        startRotateAnimation()
        // 开始
        toast(getString(CoreR.string.music_begain_scan))
        CoreManager.getCore(IPlayerCore::class.java).refreshLocalMusic()
    }

    fun startRotateAnimation() {
        val rotateAnim =
            AnimationUtils.loadAnimation(this, R.anim.rotate_fast_anim)
        val lin = LinearInterpolator()
        // A linear interpolator keeps the rotation speed constant, so repeated turns don't ease in
        // and out.
        rotateAnim.interpolator = lin
        binding.refreshButton.startAnimation(rotateAnim)
    }

    override fun setOnListener() {
        binding.refreshButton.setOnClickListener { startScan() }
        val adapter = _genericQuickAdapter
        val emptyBinding = LocalMusicEmptyBinding.inflate(layoutInflater)
        emptyBinding.contentTextView.setOnClickListener { startScan() }
        adapter.setEmptyView(emptyBinding.root)
        // Only the add/remove text view reports child clicks, which are routed to
        // onItemChildClick.
        adapter.addChildClickViewIds(R.id.add_remove_music_state_text_view)
        adapter.setOnItemChildClickListener(this)
    }

    override fun enableRefresh(): Boolean {
        // Pull-to-refresh is off, so rescanning happens only through startScan.
        return false
    }

    override fun enableLoadMore(): Boolean {
        return false
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // getItemOrNull gives null for a position outside the list, so a stale click does nothing.
        val item = _genericQuickAdapter.getItemOrNull(position)
        item?.let {
            if (it.isInPlayerList) {
                CoreManager.getCore(IPlayerCore::class.java).deleteMusicFromPlayerList(it)
                // The core is updated first, then the same item is mutated and passed to setData
                // so only that row rebinds. For example, a song at position 3 with isInPlayerList
                // true is deleted and row 3 redraws with the add label.
                _genericQuickAdapter.setData(position, it.apply { this.isInPlayerList = false })
            } else {
                CoreManager.getCore(IPlayerCore::class.java).addMusicToPlayerList(it)
                _genericQuickAdapter.setData(position, it.apply { this.isInPlayerList = true })
            }
        }
    }

    override fun setBarTitle(): String =
        getString(CoreR.string.music_my_local)
}
