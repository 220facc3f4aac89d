/*
 * Forwards order creation and order checks to a lazily built PayModel and turns each HTTP callback
 * into calls on the attached view. Every callback looks the view up again through getMvpView and
 * does nothing when it is null, so results that arrive after the view is gone are dropped.
 */
package com.elronor.wego_component.pay

import billing.PurchaseRecord
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter

open class PayPresenter<V : IPayMvpView> : BaseMvpPresenter<V>() {
    /**
     * LazyThreadSafetyMode.NONE creates the model on first use without locking, so that first use
     * must come from a single thread.
     */
    private val _payModel by lazy(LazyThreadSafetyMode.NONE) {
        PayModel()
    }

    /**
     * 校验订单
     * @param orderNumber String
     * @param orderInfo PurchaseRecord
     */
    fun checkOrder(orderNumber: String, orderInfo: PurchaseRecord) {
        _payModel.checkOrder(orderNumber, orderInfo, object :
            HttpRequestCallBack<Any>() {
            override fun onFinish() {
                super.onFinish()
                getMvpView()?.let {
                    it.dismissDialog()
                }
            }

            override fun onSuccess(msg: String, data: Any) {
                getMvpView()?.let {
                    it.dismissDialog()
                    it.checkOrderResultSuccess(orderInfo,msg)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                getMvpView()?.let {
                    it.dismissDialog()
                    it.checkOrderResultFail(orderInfo,msg)
                }
            }
        })
    }

    fun generateOrder(productId:String){
        _payModel.generateOrder(productId, object: HttpRequestCallBack<String>(){
            // Success leaves the dialog open and hands the server's msg and data, together with
            // the requested productId, to the view.
            override fun onSuccess(msg: String, data: String) {
                getMvpView()?.let {
                    it.generateOrderResultSuccess(msg,data,productId)
                }
            }

            override fun onFailure(code: Int, msg: String) {
                getMvpView()?.let {
                    it.dismissDialog()
                    it.generateOrderResultFail(msg)
                }
            }
        })

    }
}
