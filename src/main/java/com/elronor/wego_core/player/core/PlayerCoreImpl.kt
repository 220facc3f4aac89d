/*
 * Plays room background music by handing local files to the RTC engine's audio mixing, and keeps
 * an in-memory player list alongside the database's player-list flag. Shared state lives in
 * current, state, playMode and playerList, and play, pause, stop and list changes post
 * MusicStateEvents. When the engine reports that a track ended, the handler posts a completion
 * event and calls playNext(false), so loop mode repeats the track. refreshLocalMusic rescans
 * MediaStore on a background thread and replaces the stored library.
 */
package com.elronor.wego_core.player.core

import android.provider.MediaStore
import com.drake.channel.receiveEventHandler
import com.drake.channel.sendEvent
import com.lanvovo.core.event.AbstractBaseCore
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.manager.rtc.event.RtcChannelEvent
import com.elronor.wego_core.player.bean.LocalMusicInfo
import com.elronor.wego_core.player.event.MusicScanEvent
import com.elronor.wego_core.player.event.MusicStateEvent
import com.elronor.wego_framework.constants.GlobalConfig
import kotlin.random.Random

/**
 * 房间背景音乐：播放列表中的本地音乐经 RTC 混音播出（列表循环、单曲循环或随机），
 * 本地音乐由 MediaStore 扫描后存入数据库（IPlayerDatabaseCore）。
 */
class PlayerCoreImpl : AbstractBaseCore(), IPlayerCore {

    private val databaseCore: IPlayerDatabaseCore
        get() = CoreManager.getCore(IPlayerDatabaseCore::class.java)

    private var current: LocalMusicInfo? = null
    private var state = IPlayerCore.STATE_STOP
    private var playMode = IPlayerCore.STATE_PLAY_LIST
    private var refreshing = false
    /**
     * Mixing volume is applied to each newly started track, and it stays 50 until seekVolume
     * changes it.
     */
    private var volume = 50
    private var recordingVolume = 50
    private var playerList: MutableList<LocalMusicInfo> = ArrayList()

    init {
        // The engines send this tag when a mixing track has played to its end.
        receiveEventHandler<Any?>(RtcChannelEvent.TAG_AGORA_MIXING) {
            // The completion event carries the finished track before playNext replaces current.
            sendEvent(MusicStateEvent.complete(current), null)
            playNext(false)
        }
    }

    override fun requestLocalMusicInfos(): List<LocalMusicInfo> = databaseCore.queryAllLocalMusicInfos()

    override fun requestPlayerListLocalMusicInfos(): List<LocalMusicInfo> {
        // Replaces the in-memory list with a fresh copy from the database. Later add and delete
        // calls edit this copy and the database side by side.
        playerList = ArrayList(databaseCore.queryPlayerListLocalMusicInfos())
        return playerList
    }

    override fun getPlayerListMusicInfos(): List<LocalMusicInfo> = playerList

    override fun play(info: LocalMusicInfo?): Int {
        if (info == null) return -1
        // Playing the paused track again resumes it from where it paused. Any other request
        // restarts mixing from the file.
        if (state == IPlayerCore.STATE_PAUSE && current?.localId == info.localId) {
            RtcEngineManager.get().resumeAudioMixing()
            state = IPlayerCore.STATE_PLAY
            sendEvent(MusicStateEvent.resumeMusic(info), null)
            return 0
        }
        // A track without a local path returns -1. A negative engine result is returned as is. In
        // both cases current and state stay unchanged.
        val path = info.localUri ?: return -1
        val result = RtcEngineManager.get().startAudioMixing(path)
        if (result < 0) return result
        RtcEngineManager.get().adjustAudioMixingVolume(volume)
        current = info
        state = IPlayerCore.STATE_PLAY
        sendEvent(MusicStateEvent.playMusic(info), null)
        return 0
    }

    override fun pause() {
        if (state != IPlayerCore.STATE_PLAY) return
        RtcEngineManager.get().pauseAudioMixing()
        state = IPlayerCore.STATE_PAUSE
        sendEvent(MusicStateEvent.pauseMusic(current), null)
    }

    /**
     * Single-loop mode replays the current track unless [force] asks for the next one.
     */
    override fun playNext(force: Boolean): Int {
        val list = playerList
        if (list.isEmpty()) {
            stop()
            return -1
        }
        // index is -1 when nothing is playing or the current track is no longer listed, so (index
        // + 1) % size picks the first track. Example: with 3 tracks and current at index 2, list
        // mode wraps to index 0.
        val index = list.indexOfFirst { it.localId == current?.localId }
        val next = when {
            playMode == IPlayerCore.STATE_PLAY_LOOP && !force && index >= 0 -> list[index]
            playMode == IPlayerCore.STATE_PLAY_RANDOM -> list[Random.nextInt(list.size)]
            else -> list[(index + 1) % list.size]
        }
        // State is reset to stop first so that play() cannot take the resume branch for a paused
        // track with the same id.
        state = IPlayerCore.STATE_STOP
        return play(next)
    }

    override fun playPrevious(): Int {
        val list = playerList
        if (list.isEmpty()) return -1
        val index = list.indexOfFirst { it.localId == current?.localId }
        state = IPlayerCore.STATE_STOP
        // An index of 0 or -1 wraps to the last track: with 3 tracks and none current, this plays
        // index 2.
        return play(list[if (index <= 0) list.size - 1 else index - 1])
    }

    override fun stop() {
        RtcEngineManager.get().stopAudioMixing()
        current = null
        state = IPlayerCore.STATE_STOP
        sendEvent(MusicStateEvent.stopMusic(), null)
    }

    override fun getCurrent(): LocalMusicInfo? = current

    override fun getState(): Int = state

    override fun isRefresh(): Boolean = refreshing

    override fun setPlayMode(mode: Int) {
        playMode = mode
    }

    override fun getPlayMode(): Int = playMode

    override fun getCurrentVolume(): Int = volume

    override fun seekVolume(volume: Int) {
        this.volume = volume
        RtcEngineManager.get().adjustAudioMixingVolume(volume)
    }

    override fun getCurrentRecordingVolume(): Int = recordingVolume

    override fun seekRecordingVolume(volume: Int) {
        recordingVolume = volume
        RtcEngineManager.get().adjustRecordingSignalVolume(volume)
    }

    override fun addMusicToPlayerList(info: LocalMusicInfo) {
        databaseCore.addToPlayerList(info)
        // The database is written even when the track is already listed. The in-memory list skips
        // duplicates by localId.
        if (playerList.none { it.localId == info.localId }) playerList.add(info)
        sendEvent(MusicStateEvent.refreshPlayerList(playerList).copy(localMusicInfo = current), null)
    }

    override fun deleteMusicFromPlayerList(info: LocalMusicInfo) {
        databaseCore.deleteFromPlayerList(info)
        playerList.removeAll { it.localId == info.localId }
        // Removing the playing track stops mixing, so the event below carries a null current.
        if (current?.localId == info.localId) stop()
        sendEvent(MusicStateEvent.refreshPlayerList(playerList).copy(localMusicInfo = current), null)
    }

    /**
     * Reads the device's audio files from MediaStore into the database, keeping the player-list
     * flag of tracks already stored.
     */
    override fun refreshLocalMusic() {
        // If a scan is already running, this call does nothing.
        if (refreshing) return
        refreshing = true
        Thread {
            val found = ArrayList<LocalMusicInfo>()
            try {
                // requestLocalMusicInfoByLocalId fails for a track not stored yet: read the stored ones once
                val stored = databaseCore.queryAllLocalMusicInfos().associateBy { it.localId }
                GlobalConfig.appContext.contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA,
                        MediaStore.Audio.Media.DURATION),
                    MediaStore.Audio.Media.IS_MUSIC + " != 0", null, null
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // The MediaStore _ID serves as localId and, as text, as songId, so a
                        // rescan matches stored rows by the same id.
                        val localId = cursor.getLong(0)
                        found.add(LocalMusicInfo(localId = localId, songId = localId.toString(), songName = cursor.getString(1),
                            localUri = cursor.getString(2), duration = cursor.getLong(3),
                            isInPlayerList = stored[localId]?.isInPlayerList ?: false))
                    }
                }
                databaseCore.replaceAllLocalMusics(found)
            } finally {
                // Cleared in finally so that a failed query or database write does not block later
                // scans. A failure still ends the thread before either event is sent.
                refreshing = false
            }
            sendEvent(MusicStateEvent.refreshLocalMusic(found), null)
            sendEvent(MusicScanEvent.onComplete(), null)
        }.start()
    }
}
