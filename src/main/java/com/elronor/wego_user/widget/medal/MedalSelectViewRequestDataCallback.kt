package com.elronor.wego_user.widget.medal

import com.elronor.wego_core.http.callback.HttpRequestCallBack

/**
 * 请求徽章列表数据回调
 */
class MedalSelectViewRequestDataCallback(private val view: MedalSelectView) : HttpRequestCallBack() {

    override fun onSuccess(s: String?, o: Any?) {
        // The payload must be a List. Its elements are not checked here.
        view.updateList(o as List<MedalStoreInfo>)
    }
}
