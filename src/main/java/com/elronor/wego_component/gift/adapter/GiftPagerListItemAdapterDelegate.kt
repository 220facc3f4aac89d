/*
 * Callback for a gift cell click, with the gift and its position.
 */
package com.elronor.wego_component.gift.adapter

import com.elronor.wego_core.gift.bean.GiftInfo

interface GiftPagerListItemAdapterDelegate {
    fun giftPagerListItemAdapterDelegateOnItemSelected(info : GiftInfo, position: Int);
}
