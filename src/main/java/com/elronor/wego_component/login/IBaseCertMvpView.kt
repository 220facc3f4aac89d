/*
 * Certification view contract: finish, toasts and dialog dismissal must be implemented, while both
 * user-info check callbacks default to doing nothing.
 */
package com.elronor.wego_component.login

import com.lanvovo.core.mvp.base.MvpView

interface IBaseCertMvpView : MvpView {
    fun finish()

    fun toast(resId: Int)

    fun toast(message: String?)

    fun dismissDialog()
    /**
     * 信息检测结果失败
     */
    fun onInitCheckUserInfoFail(message: String?){}

    /**
     * 信息检测结果成功
     */
    fun onInitCheckUserInfoSuccess(isNeedFeedback: Boolean){}
}
