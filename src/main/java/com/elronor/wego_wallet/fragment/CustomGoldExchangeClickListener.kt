/*
 * Handles the confirm tap of a custom gold exchange dialog. It disables the tapped text view and
 * dismisses the dialog. It then shows the fragment's wait dialog and asks the fragment's
 * WalletPresenter to exchange goldAmount. Finally it posts a DelayedEnableRunnable for the view to
 * run 500 ms later.
 */
package com.elronor.wego_wallet.fragment

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.wallet.bean.RechargeInfoModel
import com.elronor.wego_framework.dialog.showWaitDialog
import com.elronor.wego_user.fragment.DelayedEnableRunnable

class CustomGoldExchangeClickListener(
    @JvmField val view: AppCompatTextView,
    @JvmField val dialog: CustomDialog,
    @JvmField val rateModel: RechargeInfoModel,
    @JvmField val fragment: GamesDetailsFragment,
    @JvmField val goldAmount: Long
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The view is disabled before the request is sent, and the runnable posted at the end
        // targets this same view rather than the clicked one.
        this.view.disabled()
        dialog.dismiss()
        rateModel.money
        rateModel.changeGoldRate
        // The presenter cast is nullable, so a null mvpPresenter skips the request while the wait
        // dialog stays up; a presenter of any other type throws ClassCastException.
        fragment.showWaitDialog()
        (fragment.mvpPresenter as WalletPresenter?)?.customGoldExchangeWCoins(goldAmount)
        this.view.postDelayed(
            DelayedEnableRunnable(
                this.view, 20
            ), 500L
        )
    }
}
