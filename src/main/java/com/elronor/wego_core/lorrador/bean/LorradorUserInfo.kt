package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.user.bean.Gender
import kotlinx.parcelize.Parcelize

/**
 * 小游戏玩家信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LorradorUserInfo(
    val uid: Long = 0L,
    val erbanNo: Long? = null,
    val nick: String = "",
    val gender: Gender? = null,
    val avatar: String? = null,
    val index: Int? = null,
    var readyStatus: Int? = null,
    var rank: Int? = null,
    val range: Int? = null,
    var isEscaped: Boolean? = null,
    val status: Int? = null,
    val experLevel: Int? = null,
    val experLevelPic: String? = null,
    val charmLevel: Int? = null,
    val charmLevelPic: String? = null,
    val score: Int? = null,
    val gameSettleResult: GameSettleResult? = null,
    val teamIndex: Int? = null,
    val winGold: Float? = null
) : Parcelable {
    /** Ready in the lobby: the server sends readyStatus 1. */
    val isReady: Boolean
        get() = readyStatus == 1
}
