package com.elronor.wego_core.frame.bean.barrage

import com.squareup.moshi.JsonClass

/**
 *  弹道信息
 * */
@JsonClass(generateAdapter = true)
public data class BallisticInfo(
    // 进入弹道的时间
    var time: Long = System.currentTimeMillis(),
    // 消息展示状态
    var state: Boolean = false,
    // 当前消息距离顶部的高度距离
    var topMargin: Int = 0,
)
