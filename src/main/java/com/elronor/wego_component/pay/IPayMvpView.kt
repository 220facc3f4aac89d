/*
 * Declares what a pay screen gives its presenter: toasts, order results, closing the dialog and
 * finishing. The result callbacks have empty defaults, so implementers override only those they
 * need.
 */
package com.elronor.wego_component.pay

import billing.PurchaseRecord
import com.lanvovo.core.mvp.base.MvpView

interface IPayMvpView: MvpView {
    /**
     * Toast
     */
    fun toast(id:Int)

    fun toast(info:String?)

    fun generateOrderResultSuccess(payOrderId:String?,orderNumber:String?,productId: String) {}

    fun generateOrderResultFail(msg:String?) {}

    fun checkOrderResultSuccess(orderInfo: PurchaseRecord,msg:String?) {}

    fun checkOrderResultFail(orderInfo: PurchaseRecord,msg:String?) {}


    /**
     * 关闭弹窗
     */
    fun dismissDialog()


    /**
     * 关闭页面
     */
    fun finish()

}
