/*
 * Receives a gift send request with a string receiver id, or a cancel notice.
 */
package com.elronor.wego_component.gift.dialog

import com.elronor.wego_core.gift.bean.GiftInfo

interface GiftDialogDelegate {
  fun giftDialogDelegateOnItemSelected(giftInfo: GiftInfo?, toUid: String, num: Int)

  fun giftDialogDelegateOnGiftCanceled()
}
