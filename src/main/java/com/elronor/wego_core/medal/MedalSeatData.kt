/*
 * Models one seat on the medal wall as a multi-type list item with a position, an optional VIP
 * icon, an optional worn medal and an item type. Positions from 7 upward are VIP seats, and VIP
 * level n maps to position n+7.
 */
package com.elronor.wego_core.medal

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * [MedalHomeInfo] 勋章墙数据
 * 麦位：7~：VIP麦位
 */
data class MedalSeatData(
    // 麦位
    val position: Int,
    // 麦位上VIP标识的icon资源(nullable)
    val vipSeatIcon: Int?,
    // 徽章信息(nullable)
    var medalWearInfo: MedalWearInfo? = null,
    // 当前麦位状态
    override var itemType: Int,
) : MultiItemEntity {
    companion object {
        const val SEAT_VIP_POSITION_THRESHOLD = 7

        const val SEAT_TOTAL_COUNTS = 15 // Total seat-counts;

        // return 7+{vipLv}
        fun getMedalMaxSupportPositionForVip(vipLevel: Int): Int = vipLevel + 7

        // Condition: while [position]>=7
        fun isVipSeat(position: Int) = position >= SEAT_VIP_POSITION_THRESHOLD
    }

    fun isVipSeat(): Boolean = isVipSeat(position)
}
