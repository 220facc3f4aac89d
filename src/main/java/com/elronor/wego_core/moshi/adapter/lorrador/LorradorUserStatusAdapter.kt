/*
 * Maps the integer user status to LorradorUserStatus for Moshi: 1 is Victory, 2 is Escape, and
 * every other value is Lost.
 */
package com.elronor.wego_core.moshi.adapter.lorrador

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.lorrador.bean.LorradorUserStatus

/**
 * desc：用户状态类型转换适配器
 */
class LorradorUserStatusAdapter {

    @FromJson
    fun fromJson(value: Int): LorradorUserStatus {
        return when (value) {
            1 -> {
                LorradorUserStatus.Victory
            }
            2 -> {
                LorradorUserStatus.Escape
            }
            else -> {
                LorradorUserStatus.Lost
            }
        }
    }

    @ToJson
    fun toJson(lorradorUserStatus: LorradorUserStatus?): Int {
        // A null status is written as 0, and 0 reads back as Lost.
        return lorradorUserStatus?.value ?: 0
    }
}
