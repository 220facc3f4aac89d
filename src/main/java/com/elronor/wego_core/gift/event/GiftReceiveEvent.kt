/*
 * Wraps a received gift in an event whose type string tells receivers which of three kinds it is;
 * each companion factory stamps one kind onto the same GiftReceiveInfo payload.
 */
package com.elronor.wego_core.gift.event

import com.elronor.wego_core.gift.bean.GiftReceiveInfo

//礼物消息
data class GiftReceiveEvent(val type: String, val _giftReceiveInfo: GiftReceiveInfo) {
    /**
     * As a data class, equality, hashing and copy cover both the type and the payload, so two
     * events with the same kind and equal info compare equal.
     */
    companion object {   // 伴生对象
        const val GIFT_RECEIVE_EVENT = "GIFT_RECEIVE_EVENT"
        const val MULTI_GIFT_RECEIVE_EVENT = "MULTI_GIFT_RECEIVE_EVENT"
        const val SUPER_GIFT_RECEIVE_EVENT = "SUPER_GIFT_RECEIVE_EVENT"

        fun giftReceiveEvent(giftReceiveInfo: GiftReceiveInfo) =
                GiftReceiveEvent(GIFT_RECEIVE_EVENT, giftReceiveInfo)

        fun multiGiftReceiveEvent(giftReceiveInfo: GiftReceiveInfo) =
                GiftReceiveEvent(MULTI_GIFT_RECEIVE_EVENT, giftReceiveInfo)

        fun superGiftReceiveEvent(giftReceiveInfo: GiftReceiveInfo) =
                GiftReceiveEvent(SUPER_GIFT_RECEIVE_EVENT, giftReceiveInfo)
    }
}
