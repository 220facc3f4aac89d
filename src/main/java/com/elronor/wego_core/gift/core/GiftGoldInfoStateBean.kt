package com.elronor.wego_core.gift.core

/**
 * @param goldNum 金币余额
 * @param silverNum 银币余额
 * @param isShowGold 是否显示金币
 * @param isGameGift 是否是游戏礼物
 */
data class GiftGoldInfoStateBean(
    val goldNum: Long?,
    val silverNum: Long?,
    val isShowGold: Boolean, // 包裹礼物不显示余额
    val isGameGift: Boolean
)
