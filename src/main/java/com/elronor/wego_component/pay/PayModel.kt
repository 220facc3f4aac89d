/*
 * Builds the parameters for the two pay requests on top of defaultParams and posts them through
 * BaseMvpModel's post to the UriProvider URLs, handing the server's answer to the given callback.
 */
package com.elronor.wego_component.pay

import android.util.ArrayMap
import billing.PurchaseRecord
import com.blankj.utilcode.util.NetworkUtils
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.uri.UriProvider

class PayModel : BaseMvpModel() {


    fun checkOrder(
        orderNumber: String,
        orderInfo: PurchaseRecord,
        callBack: HttpRequestCallBack<Any>
    ) {
        val params = defaultParams
        params.put("orderId", orderNumber)
        // The check sends the purchase's original JSON and its signature along with the order
        // number.
        params.put("signtureData", orderInfo.purchase.originalJson)
        params.put("signture", orderInfo.purchase.signature)
        post(UriProvider.checkOrder(), params, callBack)
    }

    fun generateOrder(
        productId: String,
        callBack: HttpRequestCallBack<String>
    ) {
        val params = defaultParams
        params.put("chargeProdId", productId)
        // getIPAddress(false) asks for the IPv6 form of the device address.
        params.put("clientIp", NetworkUtils.getIPAddress(false))
        post(UriProvider.generateOrder(), params, callBack)
    }
}
