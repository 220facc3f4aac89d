/*
 * Backs the bill-list route that the gift parent opens for its sent and received pages. It
 * supplies the item layout and passes each presenter result straight to fillInItemsByPageIndex.
 */
package com.elronor.wego_wallet.fragment.record

import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.wallet.IWalletMvpView
import com.elronor.wego_component.wallet.WalletPresenter
import com.elronor.wego_core.wallet.bean.BillDetail
import com.calvenor.android.R
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@AndroidEntryPoint
@Route(path = "/wallet/fragment/wallet/record/bill")
@BindPresenter(WalletPresenter::class)
class CommonBillListDetailsFragment :
    Hilt_CommonBillListDetailsFragment() {

    override fun bindAdapterLayoutResId(): Int {
        return R.layout.fragment_wallet_bill_list_details_item
    }
    override fun onGetWalletBillListResult(result: List<BillDetail>?) {
        fillInItemsByPageIndex(result)
    }
}
