/*
 * Presenter that turns share-screen requests into model calls and sends each outcome back to the
 * attached view. Fetching recent chats or friends hands the view the result list, or null on
 * failure. Sharing to a user picks a path by shared type. On success it reports the share, shows a
 * toast and returns the row position. On failure it only shows a toast.
 */
package com.elronor.wego_component.share.mvp

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.R
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.share.bean.SharePageId
import com.elronor.wego_core.share.bean.ShareRecentModel
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_core.share.bean.ShareType
import com.elronor.wego_core.share.bean.SharedType
import com.elronor.wego_core.share.core.ISharedCore

class ShareMvpImplPresenter : BaseMvpPresenter<IShareMvpView>() {

    /**
     * LazyThreadSafetyMode.NONE builds the model on first access without locking, so two threads
     * accessing it first at the same moment could each build a model.
     */
    private val _shareMvpModel: ShareMvpModel by lazy(LazyThreadSafetyMode.NONE) { ShareMvpModel() }

    fun fetchRecentChatList() {
        _shareMvpModel.fetchRecentChatList(object : HttpRequestCallBack<List<ShareRecentModel>>() {
            override fun onFailure(code: Int, message: String?) {
                // Failure sends null, so the view treats null as the error case; onSuccess may
                // also pass on a null list.
                mvpView?.onFetchNetEaseRecentListResult(null)
            }

            override fun onSuccess(message: String?, list: List<ShareRecentModel>?) {
                mvpView?.onFetchNetEaseRecentListResult(list)
            }
        })
    }

    /**
     * currentPage goes to the model unchanged as pageNo, which uses a fixed page size of 20.
     */
    fun fetchUserFriends(currentPage: Int) {
        _shareMvpModel.fetchUserFriends(currentPage, object : HttpRequestCallBack<List<ContactsItemModel>>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.onFetchUserFriendsContacts(null)
            }

            override fun onSuccess(message: String?, contacts: List<ContactsItemModel>?) {
                mvpView?.onFetchUserFriendsContacts(contacts)
            }
        })
    }

    /**
     * Only ShareRoom and ShareLorrador send anything; any other type returns without calling back
     * the view.
     */
    fun shareToUser(model: ShareToModel, position: Int, type: SharedType) {
        when(type) {
            SharedType.ShareRoom -> shareRoomToUser(model, position)
            SharedType.ShareLorrador -> shareLorradorToUser(model, position)
            else -> {}
        }
    }

    private fun shareRoomToUser(shareToModel: ShareToModel, position: Int) {
        _shareMvpModel.shareRoomToUser(shareToModel, object : HttpRequestCallBack<Any>() {
            override fun onFailure(code: Int, message: String?) {
                // Failure only shows a toast; onSharedToUserResult is not called, so the row at
                // position gets no result callback.
                mvpView?.toast(R.string.common_share_failed)
            }

            override fun onSuccess(message: String?, data: Any?) {
                // Reports a friend share from the live page, using whatever room AvRoomDataManager
                // holds at the time of the callback.
                CoreManager.getCore(ISharedCore::class.java).reportShared(
                    ShareType.Friend,
                    SharePageId.ShareLive,
                    AvRoomDataManager.get().currentRoomInfo
                )
                // mvpView is null once the view detaches; let then skips both the toast and the
                // position callback.
                mvpView?.let {
                    it.toast(R.string.common_share_success)
                    it.onSharedToUserResult(position)
                }
            }
        })
    }

    private fun shareLorradorToUser(shareToModel: ShareToModel, position: Int) {
        _shareMvpModel.shareLorradorToUser(shareToModel, object : HttpRequestCallBack<Any>() {
            override fun onFailure(code: Int, message: String?) {
                mvpView?.toast(R.string.common_share_failed)
            }

            override fun onSuccess(message: String?, data: Any?) {
                // Same report as the room share: friend type, live page id and the current room
                // info.
                CoreManager.getCore(ISharedCore::class.java).reportShared(
                    ShareType.Friend,
                    SharePageId.ShareLive,
                    AvRoomDataManager.get().currentRoomInfo
                )
                mvpView?.let {
                    it.toast(R.string.common_share_success)
                    it.onSharedToUserResult(position)
                }
            }
        })
    }
}
