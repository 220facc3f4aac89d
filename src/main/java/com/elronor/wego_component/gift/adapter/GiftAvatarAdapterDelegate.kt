/*
 * Single-method callback reporting the all-selected state and the selected count.
 */
package com.elronor.wego_component.gift.adapter

fun interface GiftAvatarAdapterDelegate{

    fun giftAvatarAdapterDelegateSelectedAllItemChanged(isSelectedAllItem : Boolean, selectedCount : Int)
}
