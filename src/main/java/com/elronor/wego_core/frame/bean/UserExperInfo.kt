/*
 * Holds a user's identity and level progress. Every property has a default so absent JSON fields
 * can fall back, and the avatar and level picture strings carry marker annotations that select
 * dedicated string adapters.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class UserExperInfo(
        val uid: Long = 0L,
        @UserAvatar
        val avatar: String? = null,
        val nick: String? = "",
        //? 用户等级
        val level: Int = 0,
        //? 用户等级名称
        val levelName: String? = null,
        @LevelImage
        val levelPic: String? = null,
        //? 用户等级百分比数值
        val levelPercent: Double? = 0.0,
        //? 还差多少金币升级
        val leftGoldNum: Double? = 0.0,
)
