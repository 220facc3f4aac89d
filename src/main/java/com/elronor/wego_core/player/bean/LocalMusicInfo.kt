package com.elronor.wego_core.player.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 本地音乐（表 musics，MusicsDao 读写 localId/songName/localUri/duration/isInPlayerList）
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LocalMusicInfo(
    var localId: Long = 0L,
    var songId: String = "",
    var songName: String? = null,
    var albumId: String? = null,
    var albumIndex: String? = null,
    var albumName: String? = null,
    var artistIdsJson: String? = null,
    var artistIndex: String? = null,
    var artistNamesJson: String? = null,
    var remoteUri: String? = null,
    var localUri: String? = null,
    var quality: String? = null,
    var year: String? = null,
    var duration: Long = 0L,
    var deleted: Boolean = false,
    var isInPlayerList: Boolean = false,
    var fileSize: Long = 0L,
    var lyricUrl: String? = null,
    var songAlbumCover: String? = null
) : Parcelable
