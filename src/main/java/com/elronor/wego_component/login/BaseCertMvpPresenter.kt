/*
 * Asks the user core to check an account's info and reports back to the view: a failure passes on
 * the server message, and a success passes the boolean result, with a missing result treated as
 * false.
 */
package com.elronor.wego_component.login

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.bean.AccountInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.user.core.IUserCore

open class BaseCertMvpPresenter<V : IBaseCertMvpView> : BaseMvpPresenter<V>() {
    fun checkUserInfoValid(accountInfo: AccountInfo){
        CoreManager.getCore(IUserCore::class.java).checkUserInfoValid(accountInfo,object : HttpRequestCallBack<Boolean>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.onInitCheckUserInfoFail(message)
            }
            override fun onSuccess(message: String?, response: Boolean?) {
                mvpView?.onInitCheckUserInfoSuccess(response ?: false)
            }

            // The dialog is dismissed here, in onFinish, apart from both result callbacks.
            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }
}
