/*
 * Data layer for sharing. Recent chats and user-to-user shares go through the injected NetEase
 * service provider, whose integer result code is mapped onto the shared HTTP callback. The friend
 * list is a paged GET request. A code of 200 counts as success, and any other code goes to
 * onFailure with the service's message.
 */
package com.elronor.wego_component.share.mvp

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.mvp.model.BaseMvpModel
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.share.bean.ShareRecentModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.uri.UriProvider

class ShareMvpModel : BaseMvpModel() {

    /**
     * Filled by the ARouter inject call in init; using it before that throws
     * UninitializedPropertyAccessException.
     */
    @Autowired
    lateinit var _netEaseServiceProvider: NetEaseServiceProvider

    init {
        ARouter.getInstance().inject(this)
    }

    fun fetchRecentChatList(httpRequestCallBack: HttpRequestCallBack<List<ShareRecentModel>>) {
        _netEaseServiceProvider.queryRecentChatList {list, code, errorMsg ->
            if (code == 200) {
                // The service's message is passed on as the success message.
                httpRequestCallBack.onSuccess(errorMsg, list)
            } else {
                httpRequestCallBack.onFailure(code, errorMsg)
            }
        }
    }

    fun fetchUserFriends(pageNo: Int, callBack: HttpRequestCallBack<List<ContactsItemModel>>) {
        val params = defaultParams
        params["pageNo"] = pageNo.toString()
        // The page size is fixed at 20 whatever the caller wants; only the page number varies.
        params["pageSize"] = "20"
        get(UriProvider.userFriendsContacts, params, callBack)
    }

    fun shareRoomToUser(shareToModel: ShareToModel, callBack: HttpRequestCallBack<Any>) {
        _netEaseServiceProvider.shareRoomToUser(shareToModel) { code, message ->
            if (code == 200) {
                // Success carries an empty message and null data, so callers get no payload from
                // the service.
                callBack.onSuccess("", null)
            } else {
                callBack.onFailure(code, message)
            }
        }
    }

    fun shareLorradorToUser(shareToModel: ShareToModel, callBack: HttpRequestCallBack<Any>) {
        _netEaseServiceProvider.shareLorradorToUser(shareToModel) { code, message ->
            if (code == 200) {
                callBack.onSuccess("", null)
            } else {
                callBack.onFailure(code, message)
            }
        }
    }
}
