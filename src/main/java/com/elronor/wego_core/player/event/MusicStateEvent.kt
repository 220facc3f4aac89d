/*
 * Describes a music player state change as one value object, where a type string picks the kind of
 * change and only the fields that kind needs are filled. Each companion factory sets the type and
 * passes its arguments by name, so every other field stays at 0 or null. The mix-progress factory
 * can fetch its total duration from RtcEngineManager when the caller gives none.
 */
package com.elronor.wego_core.player.event

import com.elronor.wego_core.manager.rtc.controller.RtcEngineManager
import com.elronor.wego_core.player.bean.LocalMusicInfo

/**
 * No factory here sets progress, so it stays 0 unless a caller builds the event directly.
 */
data class MusicStateEvent(
    val type: String,
    val progress: Int = 0,
    val localMusicInfo: LocalMusicInfo? = null,
    val localMusicInfoList: List<LocalMusicInfo>? = null,
    val currentDur: Long = 0,
    val totalDur: Long = 0
) {

    companion object {
        const val TYPE_MUSIC_PLAY_EVENT = "TYPE_MUSIC_PLAY_EVENT"
        const val TYPE_MUSIC_STOP_EVENT = "TYPE_MUSIC_STOP_EVENT"
        const val TYPE_MUSIC_COMPLETE_EVENT = "TYPE_MUSIC_COMPLETE_EVENT"
        const val TYPE_MUSIC_RESUME_EVENT = "TYPE_MUSIC_RESUME_EVENT"
        const val TYPE_MUSIC_PAUSE_EVENT = "TYPE_MUSIC_PAUSE_EVENT"
        const val TYPE_MUSIC_PLAY_MIX_EVENT = "TYPE_MUSIC_PLAY_MIX_EVENT"
        const val TYPE_MUSIC_REFRESH_LOCAL_MUSIC_EVENT =
            "TYPE_MUSIC_REFRESH_LOCAL_MUSIC_EVENT"
        const val TYPE_MUSIC_REFRESH_PLAYER_LIST_EVENT =
            "TYPE_MUSIC_REFRESH_PLAYER_LIST_EVENT"

        fun playMusic(localMusicInfo: LocalMusicInfo?): MusicStateEvent {
            return MusicStateEvent(TYPE_MUSIC_PLAY_EVENT, localMusicInfo = localMusicInfo)
        }

        fun stopMusic(): MusicStateEvent {
            return MusicStateEvent(TYPE_MUSIC_STOP_EVENT)
        }

        fun complete(localMusicInfo: LocalMusicInfo?): MusicStateEvent {
            return MusicStateEvent(TYPE_MUSIC_COMPLETE_EVENT, localMusicInfo = localMusicInfo)
        }

        fun resumeMusic(localMusicInfo: LocalMusicInfo?): MusicStateEvent {
            return MusicStateEvent(TYPE_MUSIC_RESUME_EVENT, localMusicInfo = localMusicInfo)
        }

        fun pauseMusic(localMusicInfo: LocalMusicInfo?): MusicStateEvent {
            return MusicStateEvent(TYPE_MUSIC_PAUSE_EVENT, localMusicInfo = localMusicInfo)
        }

        /**
         * The totalDur default is evaluated on each call that omits it, so RtcEngineManager is
         * queried at that moment, and passing totalDur skips the query. For example,
         * playMixMusicProgress(1500) carries currentDur 1500 and whatever duration the engine
         * reports then.
         */
        fun playMixMusicProgress(
            currPosition: Long,
            totalDur: Long = RtcEngineManager.get().getAudioMixingDuration()
        ): MusicStateEvent {
            return MusicStateEvent(
                TYPE_MUSIC_PLAY_MIX_EVENT,
                currentDur = currPosition,
                totalDur = totalDur
            )
        }


        fun refreshLocalMusic(localMusicInfoList: MutableList<LocalMusicInfo>?): MusicStateEvent {
            return MusicStateEvent(
                TYPE_MUSIC_REFRESH_LOCAL_MUSIC_EVENT,
                localMusicInfoList = localMusicInfoList
            )
        }


        fun refreshPlayerList(localMusicInfoList: MutableList<LocalMusicInfo>?): MusicStateEvent {
            return MusicStateEvent(
                TYPE_MUSIC_REFRESH_PLAYER_LIST_EVENT,
                localMusicInfoList = localMusicInfoList
            )
        }

    }

}
