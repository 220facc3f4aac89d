/*
 * Callbacks from GiftNumPopupWindow: the chosen quantity, and an optional show or dismiss change.
 */
package com.elronor.wego_component.gift.popup

interface GiftNumPopupWindowDelegate {

    fun giftNumPopupWindowDelegateOnStatusChanged(isShow: Boolean) {
    }

    /**
     * @param selected 当前选中的礼物数量
     */
    fun giftNumPopupWindowDelegateOnItemSelected(selected: Int)
}
