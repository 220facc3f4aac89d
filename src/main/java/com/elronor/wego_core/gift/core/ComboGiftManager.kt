/*
 * Holds one pending gift send in a process-wide object. cacheGiftInfo stores the gift, count and
 * recipients and sets the display flags in a state flow. require reports whether anything needed
 * to send is missing, the getters read the cached values back, and clear resets everything.
 * Balances reach the same flow through updateGoldInfo, and every change goes through copy, so flag
 * updates and balance updates keep each other's values.
 */
package com.elronor.wego_core.gift.core

import com.elronor.wego_core.gift.bean.GiftInfo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

object ComboGiftManager {

    private var giftInfo: GiftInfo? = null

    private var number = 0

    /** 特定的人 */
    private var targetUid: String? = null

    /** 多人 */
    private var targetUids: List<Long?>? = null

    private var _giftGoldInfoStateFlow: MutableStateFlow<GiftGoldInfoStateBean> =
        MutableStateFlow(GiftGoldInfoStateBean(0L, 0L, isShowGold = false, isGameGift = false))

    val giftGoldInfoStateFlow: StateFlow<GiftGoldInfoStateBean> get() = _giftGoldInfoStateFlow

    /**
     * 缓存礼物信息
     * @param giftInfo 礼物信息
     * @param number 礼物数量
     * @param targetUids 被赠送者们的 uid
     */
    fun cacheGiftInfo(
        giftInfo: GiftInfo, number: Int, vararg targetUids: Long?
    ) {
        this.giftInfo = giftInfo
        this.number = number
        // Two or more uids keep the list and clear targetUid. Zero or one uid nulls the list and
        // turns the single uid into a string: (42L) gives targetUid "42", and no uids leaves both
        // targets null.
        targetUids.toMutableList().let {
            if (it.size > 1) {
                this.targetUids = it
                targetUid = null
            } else {
                this.targetUids = null
                targetUid = it.firstOrNull()?.toString()
            }
        }

        // Keeps the current balances and changes only the flags; a package gift hides the gold
        // display.
        _giftGoldInfoStateFlow.update { oldData ->
            oldData.copy(
                isShowGold = !giftInfo.isPackageGift, isGameGift = giftInfo.isGameGift
            )
        }
    }

    /** 清除此次缓存的礼物数据 */
    fun clear() {
        giftInfo = null
        targetUid = null
        targetUids = null
        number = 0

        _giftGoldInfoStateFlow.update { oldData ->
            oldData.copy(isShowGold = false, isGameGift = false)
        }
    }

    /**
     * 是否缺少礼物、被赠送者或有效的礼物数量
     */
    fun require(): Boolean = when {
        // True means sending can't go ahead: there is no gift, no recipient (for example after an
        // empty vararg), or a count of zero or less.
        giftInfo == null -> true
        targetUid == null && targetUids == null -> true
        else -> number <= 0
    }

    /** 获取礼物对象 */
    fun requireGift() = giftInfo

    /** 获取礼物数量 */
    fun requireGiftNumber() = number

    /** 获取被赠送者 */
    fun requireTargetUid() = targetUid

    /** 获取被赠送者们 */
    fun requireTargetUids() = targetUids

    /**
     * 更新金币银币
     * @param goldNum 金币余额
     * @param silverNum 银币余额
     */
    fun updateGoldInfo(goldNum: Long?, silverNum: Long?) {
        // Only the balances change; the flags set by cacheGiftInfo or clear stay as they are.
        _giftGoldInfoStateFlow.update {
            it.copy(
                goldNum = goldNum, silverNum = silverNum
            )
        }
    }

}
