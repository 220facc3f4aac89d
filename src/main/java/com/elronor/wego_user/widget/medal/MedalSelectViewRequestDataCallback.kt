/*
 * Passes the fetched medal list, which may be null, straight to MedalSelectView.updateList. No
 * failure handling is overridden here.
 */
package com.elronor.wego_user.widget.medal

import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.medal.MedalDetailInfo

/**
 * 请求徽章列表数据回调
 */
class MedalSelectViewRequestDataCallback(private val view: MedalSelectView) : HttpRequestCallBack<List<MedalDetailInfo>>() {

    override fun onSuccess(s: String?, o: List<MedalDetailInfo>?) {
        view.updateList(o)
    }
}
