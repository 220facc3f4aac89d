package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * SUDGameRecordChild
 *
 * 具体战绩
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SUDGameRecordChild(

    val id: Long = 0L,

    val gameType: GameType = GameType.Invalid,

    val gameMode: GameMode? = null,

    // 匹配模式
    val gameModeType: GameModeType? = GameModeType.Matching,

    // 游戏结算金币
    val winGold: Long? = null,

    val gold: Long? = null,

    val mode: Int? = null,

    // 游戏结算结果
    val userStatus: LorradorUserStatus = LorradorUserStatus.Lost,

    // 是否获胜
    @Json(name = "isWin")
    val gameSettleResult: GameSettleResult? = GameSettleResult.None,

    // 游戏结算时间
    val createTimestamp: Long? = 0L,

    val userInfoList: List<LorradorUserInfo>

) : Parcelable {

    // 是否为好友竞技
    val isPlayWithFriends: Boolean
        get() = gameModeType == GameModeType.Private
}
