/*
 * Shared gift values: five banner thresholds, the page size, a default position, and mutable
 * process-wide tab state.
 */
package com.elronor.wego_component.gift.constants

object GiftConstants {

    const val GiftBanner1 = 4999

    const val GiftBanner2 = 11900

    const val GiftBanner3 = 29900

    const val GiftBanner4 = 59900

    const val GiftBanner5 = 119900

    const val GIFT_PAGE_SIZE = 8

    const val DEFAULT_POSITION = 0


    /**
     * Global state that any caller can overwrite.
     */
    var currentGiftType = GiftClassify.Normal
    var currentGiftTypeSelected = GiftClassify.Normal.value

    fun resetGiftState(giftType: GiftClassify = GiftClassify.Normal) {
        currentGiftType = giftType
        // The selected code always returns to Normal's value 0, whatever giftType is passed.
        currentGiftTypeSelected = GiftClassify.Normal.value
    }


}
