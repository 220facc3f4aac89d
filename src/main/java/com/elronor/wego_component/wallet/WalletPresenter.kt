/*
 * Connects the wallet screen to RechargeModel. Each public method issues one request and turns its
 * callback into IWalletMvpView calls. Every view call goes through mvpView?, so a response that
 * arrives after the view is gone is dropped. Exchange failures are split by error code into a
 * not-enough-balance callback or a toast, and most requests hide the dialog in onFinish.
 */
package com.elronor.wego_component.wallet

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.pay.PayPresenter
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.wallet.bean.BillDetail
import com.elronor.wego_core.wallet.bean.ExchangeCoinModel
import com.elronor.wego_core.wallet.bean.ProxyBannerInfo
import com.elronor.wego_core.wallet.bean.RechargeInfoModel

class WalletPresenter : PayPresenter<IWalletMvpView>() {

    /**
     * Created on first use without locking, so touch it only from one thread.
     */
    private val _rechargeModel: RechargeModel by lazy(LazyThreadSafetyMode.NONE) { RechargeModel() }

    fun getRechargeList(channelType: String?) {
        _rechargeModel.getRechargeList(channelType, object : HttpRequestCallBack<List<RechargeInfoModel>>() {
            override fun onSuccess(serviceCode: String?, result: List<RechargeInfoModel>?) {
                mvpView?.onGetRechargeListResult(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                mvpView?.onGetRechargeListResult(null)
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Uses the fixed channelType "1". Unlike getRechargeList, a failure toasts the server message
     * and logs it instead of passing null to the view.
     */
    fun getRechargeListForWCoins2Gold() {
        _rechargeModel.getRechargeList("1", object : HttpRequestCallBack<List<RechargeInfoModel>>() {
            override fun onSuccess(serviceCode: String?, result: List<RechargeInfoModel>?) {
                mvpView?.onGetRechargeListForWCoins2GoldResult(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                mvpView?.toast(msg)
                LogUtil.d("WalletPresenter", "onFailure --> code: $errorCode, msg: $msg")
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Failure passes null to the same callback as success, so the view must treat null as a failed
     * load. There is no onFinish override, so this call dismisses no dialog.
     */
    fun getBillRecord(type: String, pageNo: Int, date: Long) {
        _rechargeModel.getBillRecord(type, pageNo, date, object : HttpRequestCallBack<List<BillDetail>>() {
            override fun onSuccess(serviceCode: String?, result: List<BillDetail>?) {
                mvpView?.onGetWalletBillListResult(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                mvpView?.onGetWalletBillListResult(null)
            }
        })
    }

    fun wcoinsExchangeGold(chargeProdId: String) {
        _rechargeModel.exchangeGoldCoin(chargeProdId, object : HttpRequestCallBack<List<ExchangeCoinModel>>() {
            override fun onSuccess(serviceCode: String?, result: List<ExchangeCoinModel>?) {
                mvpView?.onWCoins2GoldResult(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                // Only errorCode 10645 goes to the not-enough callback. Any other code is toasted
                // as "code : message", for example "500 : null" when msg is null.
                if (errorCode == 10645) {
                    // 余额不足
                    mvpView?.onWCoins2GoldBalanceNotEnoughResult()
                } else {
                    mvpView?.toast("$errorCode : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Gold-to-WCoins goes through exchangeCoin, and its not-enough code is 10049 rather than
     * 10645.
     */
    fun goldExchangeWCoins(chargeProdId: String) {
        _rechargeModel.exchangeCoin(chargeProdId, object : HttpRequestCallBack<List<ExchangeCoinModel>>() {
            override fun onSuccess(serviceCode: String?, result: List<ExchangeCoinModel>?) {
                mvpView?.onGold2WCoinsResult(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                if (errorCode == 10049) {
                    // 余额不足
                    mvpView?.onGold2WCoinsBalanceNotEnoughResult()
                } else {
                    mvpView?.toast("$errorCode : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Shares the 10049 check and onGold2WCoinsBalanceNotEnoughResult with goldExchangeWCoins, so
     * the view cannot tell which of the two requests ran short.
     */
    fun customGoldExchangeWCoins(goldCoins: Long) {
        _rechargeModel.customExchangeCoin(goldCoins, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(serviceCode: String?, result: Any?) {
                mvpView?.onCustomGold2WCoinsResult(result)
            }

            override fun onFailure(errorCode: Int, msg: String?) {
                if (errorCode == 10049) {
                    // 余额不足
                    mvpView?.onGold2WCoinsBalanceNotEnoughResult()
                } else {
                    mvpView?.toast("$errorCode : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * Only onSuccess is overridden, so the view hears back only when banners load, and no dialog
     * is dismissed here.
     */
    fun getProxyRechargeBannerList() {
        _rechargeModel.getProxyRechargeBannerList(object : HttpRequestCallBack<List<ProxyBannerInfo>>() {
            override fun onSuccess(serviceCode: String?, result: List<ProxyBannerInfo>?) {
                mvpView?.onGetProxyRechargeBannerListResult(result)
            }
        })
    }
}
