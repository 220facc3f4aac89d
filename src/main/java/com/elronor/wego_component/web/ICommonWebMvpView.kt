/*
 * View callbacks the web presenter drives, with toast overloads for raw text and string resources.
 */
package com.elronor.wego_component.web

import androidx.annotation.StringRes
import com.lanvovo.core.mvp.base.MvpView

/**
 * 通用webview的view
 */
interface ICommonWebMvpView : MvpView {
    fun finish()
    fun toast(message: String?)
    fun dismissDialog()

    fun toast(@StringRes resId: Int)
}
