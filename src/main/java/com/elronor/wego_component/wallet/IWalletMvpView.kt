/*
 * Declares the wallet results that WalletPresenter hands to the screen, on top of the payment view
 * contract. Every method has an empty default body, so a screen overrides only the results it
 * shows.
 */
package com.elronor.wego_component.wallet

import com.elronor.wego_component.pay.IPayMvpView
import com.elronor.wego_core.wallet.bean.BillDetail
import com.elronor.wego_core.wallet.bean.ExchangeCoinModel
import com.elronor.wego_core.wallet.bean.ProxyBannerInfo
import com.elronor.wego_core.wallet.bean.RechargeInfoModel

interface IWalletMvpView : IPayMvpView {

    /**
     * Also receives null when the recharge-list request fails, not only when the body is null.
     */
    fun onGetRechargeListResult(list: List<RechargeInfoModel>?) {

    }

    fun onGetRechargeListForWCoins2GoldResult(list: List<RechargeInfoModel>?) {

    }

    fun onGetWalletBillListResult(list: List<BillDetail>?) {

    }

    fun onWCoins2GoldResult(list: List<ExchangeCoinModel>?) {

    }

    fun onWCoins2GoldBalanceNotEnoughResult() {

    }

    fun onGold2WCoinsResult(list: List<ExchangeCoinModel>?) {

    }

    fun onGold2WCoinsBalanceNotEnoughResult() {

    }

    fun onCustomGold2WCoinsResult(result: Any?) {

    }

    fun onGetProxyRechargeBannerListResult(list: List<ProxyBannerInfo>?) {

    }
}
