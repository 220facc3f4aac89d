/*
 * Maps the integer VIP medal level to VipLevel for Moshi: codes 1 to 8 give VipLevel1 to
 * VipLevel8.
 */
package com.elronor.wego_core.moshi.adapter.vip

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.vip.VipLevel

class VipMedalLevelAdapter {

    @FromJson
    fun fromJson(value: Int): VipLevel {
        return when (value) {
            1 -> {
                VipLevel.VipLevel1
            }
            2 -> {
                VipLevel.VipLevel2
            }
            3 -> {
                VipLevel.VipLevel3
            }
            4 -> {
                VipLevel.VipLevel4
            }
            5 -> {
                VipLevel.VipLevel5
            }
            6 -> {
                VipLevel.VipLevel6
            }
            7 -> {
                VipLevel.VipLevel7
            }
            8 -> {
                VipLevel.VipLevel8
            }
            else -> {
                // Code 0, negative numbers and anything above 8 all give VipLevel0, so the read
                // never fails on an out-of-range level.
                VipLevel.VipLevel0
            }
        }
    }

    @ToJson
    fun toJson(vipMedalLevel: VipLevel?): Int {
        // Writes vipGrade rather than a value field, and writes null as VipLevel0's grade. A round
        // trip keeps the level only where vipGrade equals the code that fromJson maps to that
        // level.
        return (vipMedalLevel ?: VipLevel.VipLevel0).vipGrade
    }
}
