/*
 * Handles the confirm tap of a W-coin and gold exchange dialog for chargeModel's product. Both
 * branches disable the view, dismiss the dialog and show the wait dialog. They then call a
 * WalletPresenter method with chargeModel.chargeProdId and post a DelayedEnableRunnable 500 ms
 * later. The branches differ only in the fragment type required, the presenter call made and the
 * number given to the runnable.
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

class WalletExchangeClickListener(
    @JvmField val view: AppCompatTextView,
    @JvmField val dialog: CustomDialog,
    @JvmField val rateModel: RechargeInfoModel,
    @JvmField val fragment: BaseMvpBillingFragment<*, *>,
    @JvmField val chargeModel: RechargeInfoModel,
    @JvmField val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Mode 0 exchanges W-coins for gold, any other mode exchanges gold for W-coins.
        when (mode) {
            0 -> {
                this.view.disabled()
                dialog.dismiss()
                rateModel.money
                rateModel.changeGoldRate
                // With mode 0, fragment must be a CoinsDetailsFragment. The presenter cast is
                // non-null, so a null or differently typed mvpPresenter throws here instead of
                // being skipped.
                val coinsFragment = fragment as CoinsDetailsFragment
                coinsFragment.showWaitDialog()
                (coinsFragment.mvpPresenter as WalletPresenter).wcoinsExchangeGold(chargeModel.chargeProdId)
                this.view.postDelayed(
                    DelayedEnableRunnable(
                        this.view, 18
                    ), 500L
                )
            }

            else -> {
                this.view.disabled()
                dialog.dismiss()
                rateModel.money
                rateModel.changeGoldRate
                // Every mode other than 0, for example 1 or -1, lands here and requires a
                // GamesDetailsFragment, or this cast throws.
                val gamesFragment = fragment as GamesDetailsFragment
                gamesFragment.showWaitDialog()
                (gamesFragment.mvpPresenter as WalletPresenter).goldExchangeWCoins(chargeModel.chargeProdId)
                this.view.postDelayed(
                    DelayedEnableRunnable(
                        this.view, 22
                    ), 500L
                )
            }
        }
    }
}
