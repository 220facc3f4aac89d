/*
 * Callback contract for a chosen gift and its count, sent to one receiver id or a list of them.
 */
package com.elronor.wego_component.gift.dialog

import com.elronor.wego_core.gift.bean.GiftInfo

interface FrameGiftDialogDelegate {
  fun giftDialogDelegateOnItemSelected(giftBean: GiftInfo?, toUid: Long, num: Int)

  fun giftDialogDelegateOnItemMultiSelected(
    giftBean: GiftInfo?,
    toUid: MutableList<Long>,
    num: Int
  )
}
