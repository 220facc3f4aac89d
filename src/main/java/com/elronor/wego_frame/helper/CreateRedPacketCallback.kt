package com.elronor.wego_frame.helper

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.blankj.utilcode.util.ToastUtils

class CreateRedPacketCallback(
    private val onFailureCallback: (String) -> Unit,
    private val onSuccessCallback: () -> Unit,
) : HttpRequestCallBack<Any>() {

    override fun onSuccess(message: String?, data: Any?) {
        onSuccessCallback()
    }

    override fun onFailure(code: Int, msg: String?) {
        // Only code 10049 reaches onFailureCallback, with a null msg passed as an empty string;
        // every other code goes to ToastUtils.showShort.
        when (code) {
                10049 -> { onFailureCallback(msg ?: "") }
            else -> ToastUtils.showShort(msg)
        }
    }

}
