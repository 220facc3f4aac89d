/*
 * Handles the server reply to confirming the medal selection. On success, the view's currently
 * selected items go to its delegate. On failure, the server message is shown as a toast, and code
 * 10749 also marks the returned items as expired on the view.
 */
package com.elronor.wego_user.widget.medal

import com.blankj.utilcode.util.ToastUtils
import com.elronor.wego_core.http.callback.HttpRequestCallBack

/**
 * 确认徽章选择的请求回调
 */
class MedalSelectViewOnConfirmResultCallback(private val view: MedalSelectView) : HttpRequestCallBack<List<String>>() {

    override fun onSuccess(s: String?, o: List<String>?) {
        view.delegate?.onMedalsLoaded(view.getCurrentSelectedItems())
    }

    override fun onFailure(code: Int, o: List<String>?, msg: String?) {
        // This is the only failure code that passes the returned list to markExpired; every
        // failure still shows its message.
        if (code == 10749) {
            view.markExpired(o)
        }
        ToastUtils.showShort(msg)
    }
}
