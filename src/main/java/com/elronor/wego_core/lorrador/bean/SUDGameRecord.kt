package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * SUDGameRecord
 *
 * 游戏战绩(总)
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class SUDGameRecord(

    // 胜场数 (成长场)
    val winNum: Long? = 0L,

    // 成长场参与场数
    val playNum: Long?,

    // 参与匹配场次（普通场、欢乐场）
    val times: Long?,

    // 游戏icon
    val icon: String? = "",

    // 游戏mini icon
    val miniIcon: String? = "",

    // 游戏背景色
    val color: String? = "",

    // 游戏类型
    val type: GameType = GameType.Invalid,

    // 具体战绩
    @Json(name = "recordVOS")
    val records: List<SUDGameRecordChild>?

) : Parcelable {

    // 总参与场数 (优先取成长场参与场数，为空时取参与匹配场次，都为空时为 0)
    val totalPlayNum: Long
        get() = playNum ?: times ?: 0L

    // 胜率 = 胜场数 * 100 / 总参与场数，计算失败时为 0
    val winRate: Int
        get() = kotlin.runCatching { 100L * (winNum ?: 0L) / totalPlayNum }.getOrElse { 0L }.toInt()
}
