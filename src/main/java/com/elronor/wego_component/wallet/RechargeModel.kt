/*
 * Builds the wallet HTTP requests. Each method starts from the base model's default parameters,
 * adds its own fields as strings and sends them to a UriProvider endpoint: lookups use get, and
 * exchanges use post. Results come back through the HttpRequestCallBack that WalletPresenter
 * supplies.
 */
package com.elronor.wego_component.wallet

import com.obdarel.sdk.pri_mini.orZero
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.uri.UriProvider
import com.elronor.wego_core.wallet.bean.BillDetail
import com.elronor.wego_core.wallet.bean.ExchangeCoinModel
import com.elronor.wego_core.wallet.bean.ProxyBannerInfo
import com.elronor.wego_core.wallet.bean.RechargeInfoModel

class RechargeModel : BaseMvpModel() {

    /**
     * channelType may be null and is stored as given. WalletPresenter's coin-to-gold list passes
     * the fixed "1".
     */
    fun getRechargeList(channelType: String?, callback: HttpRequestCallBack<List<RechargeInfoModel>>) {
        val parameter = getDefaultParams()
        parameter["channelType"] = channelType
        get(UriProvider.getRechargeList(), parameter, callback)
    }

    /**
     * Page size is always 20 rows per request. pageNo and date are sent as decimal text, so date 0
     * becomes "0".
     */
    fun getBillRecord(type: String, pageNo: Int, date: Long, callback: HttpRequestCallBack<List<BillDetail>>) {
        val parameter = getDefaultParams()
        parameter["type"] = type
        parameter["pageNo"] = pageNo.toString()
        parameter["date"] = date.toString()
        parameter["pageSize"] = "20"
        get(UriProvider.getBillRecord(), parameter, callback)
    }

    /**
     * WalletPresenter uses exchangeCoin for gold-to-WCoins and exchangeGoldCoin for
     * WCoins-to-gold, so keep the two endpoints paired with those directions.
     */
    fun exchangeCoin(chargeProdId: String, callback: HttpRequestCallBack<List<ExchangeCoinModel>>) {
        val parameter = getDefaultParams()
        parameter["chargeProdId"] = chargeProdId
        post(UriProvider.exchangeCoin(), parameter, callback)
    }

    fun customExchangeCoin(goldCoins: Long, callback: HttpRequestCallBack<Any>) {
        val parameter = getDefaultParams()
        parameter["goldCoins"] = goldCoins.orZero().toString()
        post(UriProvider.customExchangeCoin(), parameter, callback)
    }

    fun exchangeGoldCoin(chargeProdId: String, callback: HttpRequestCallBack<List<ExchangeCoinModel>>) {
        val parameter = getDefaultParams()
        parameter["chargeProdId"] = chargeProdId
        post(UriProvider.exchangeGoldCoin(), parameter, callback)
    }

    fun getProxyRechargeBannerList(callback: HttpRequestCallBack<List<ProxyBannerInfo>>) {
        get(UriProvider.getProxyRechargeBannerList(), getDefaultParams(), callback)
    }
}
