/*
 * Callback run to send a gift. It shows the combo view if one exists and restarts its auto-hide
 * timer, then asks the presenter to send the gift.
 */
package com.elronor.wego_frame.fragment.frame

import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter
import com.elronor.wego_component.frame.fragment.IRoomDetailView
import com.elronor.wego_core.gift.bean.GiftInfo

class PerformSendGiftAction(
    private val fragment: BaseRoomDetailFragment<*, *>,
    private val giftInfo: GiftInfo,
    private val number: Int,
    private val targetUid: String
) : () -> Unit {
    override fun invoke() {
        fragment.getComboView()?.let { comboView ->
            comboView.setVisible()
            // Cancel followed by start restarts the hide countdown, so repeated sends keep the
            // combo view visible.
            comboView.autoHideTask.apply {
                cancel()
                start()
            }
        }
        // A targetUid that is not a valid Long becomes null; "42" gives 42, and "12a" gives null.
        fragment.getMvpPresenter().sendGift(giftInfo, number, true, targetUid.toLongOrNull())
    }
}
