/*
 * Sends each request through a lazily built NetEaseModel and turns the callback results into calls
 * on the attached INetEaseMvpView, which is reached through the nullable mvpView, so each view
 * call is skipped while it is null. The contact and recent-chat list requests report failure as a
 * null list. The lorrador game methods also keep SUDGameDataManager in step with the server: join
 * and a visitor look replace the stored game data, while end, exit and a leaving look clear it. A
 * failed join can chain into lorradorGamePlayingCheck, which then dismisses the dialog that join
 * left open.
 */
package com.elronor.wego_netease.mvp

import com.qualerix.library_utils.log.LogUtil
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_core.contacts.UserContactsModel
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_core.manager.lorrador.SUDGameDataManager
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.netease.bean.HttpRecentlyList
import com.elronor.wego_core.lorrador.bean.SUDGameData
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo

class NetEaseMvpPresenter : BaseMvpPresenter<INetEaseMvpView>() {

    /**
     * Created on first use with no locking; LazyThreadSafetyMode.NONE assumes the first access is
     * not raced from several threads.
     */
    private val netEaseModel: NetEaseModel by lazy(LazyThreadSafetyMode.NONE) {
        NetEaseModel()
    }

    /**
     * 获取最近聊天列表
     * @param offset 分页偏移量
     */
    fun getRecentlyList(offset: Int) {
        // A failure reaches the view as null, the same value a null success body gives, so
        // onGetRecentlyList handles both empty and failed loads.
        netEaseModel.getRecentlyList(offset, object : HttpRequestCallBack<List<HttpRecentlyList>>() {
            override fun onSuccess(msg: String?, response: List<HttpRecentlyList>?) {
                mvpView?.onGetRecentlyList(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetRecentlyList(null)
            }
        })
    }

    /**
     * 修改用户好关注状态
     * @param sessionId 对方的ImId
     * @param isAttention 添加关注 (否则：取关)
     * @param position 所属位置
     */
    fun modifyUserAttentionState(sessionId: String, isAttention: Boolean, position: Int = 0) {
        // onFinish dismisses the dialog. Success echoes sessionId, isAttention and position back
        // so the view can find the entry that changed, and failure only toasts the server message.
        netEaseModel.modifyUserAttentionState(sessionId, isAttention, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, response: Any?) {
                mvpView?.onModifyUserAttentionStateResult(sessionId, isAttention, position)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * 获取用户的联系人计数
     */
    fun requestedUserContactsCount() {
        netEaseModel.requestedUserContactsCount(object : HttpRequestCallBack<UserContactsModel>() {
            override fun onSuccess(msg: String?, response: UserContactsModel?) {
                // A null body is routed into onFailure with the local code -1000, so it is only
                // logged and the view is never told.
                if (null == response)
                    onFailure(-1000, msg)
                else
                    mvpView?.onGetUserContactsCount(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                LogUtil.d("NetEaseMvpPresenter", "onFailure --> code:$code, msg:$msg")
            }
        })
    }

    /**
     * 获取用户的粉丝列表
     */
    fun requestedUserFollowers(offset: Int) {
        // offset is passed through unchanged for paging. A failure reaches the view as null, as in
        // the following and friends requests below.
        netEaseModel.requestedUserFollowers(offset, object : HttpRequestCallBack<List<ContactsItemModel>>() {
            override fun onSuccess(msg: String?, response: List<ContactsItemModel>?) {
                mvpView?.onGetUserFollowersContacts(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetUserFollowersContacts(null)
            }
        })
    }

    /**
     * 获取用户的关注列表
     */
    fun requestedUserFollowing(offset: Int) {
        netEaseModel.requestedUserFollowing(offset, object : HttpRequestCallBack<List<ContactsItemModel>>() {
            override fun onSuccess(msg: String?, response: List<ContactsItemModel>?) {
                mvpView?.onGetUserFollowingContacts(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetUserFollowingContacts(null)
            }
        })
    }

    /**
     * 获取用户的朋友列表
     */
    fun requestedUserFriends(offset: Int) {
        netEaseModel.requestedUserFriends(offset, object : HttpRequestCallBack<List<ContactsItemModel>>() {
            override fun onSuccess(msg: String?, response: List<ContactsItemModel>?) {
                mvpView?.onGetUserFriendsContacts(response)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetUserFriendsContacts(null)
            }
        })
    }

    /**
     * lorrador 游戏加入
     */
    fun lorradorGameJoin(lorradorGameShareInfo: LorradorGameShareInfo) {
        // 检测当前是否在语音厅房间内
        if (null != AvRoomDataManager.get().currentRoomInfo) {
            // While currentRoomInfo is non-null, the join is refused before any request is made.
            mvpView?.toast(R.string.lorrador_game_join_or_create_intercepter_tips)
            // Returning here means no network call and no change to SUDGameDataManager.
            return
        }

        // Only lookRoomId from the share info is sent. This callback's onFailure also receives a
        // SUDGamePlayInfo, which the branches below do not use.
        netEaseModel.lorradorGameJoin(lorradorGameShareInfo.lookRoomId, object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, response: SUDGamePlayInfo?) {
                // On success the dialog is dismissed first, whatever the body holds.
                mvpView?.dismissDialog()
                if (null == response) {
                    // A null body shows the server message and leaves the stored game data and the
                    // screen as they were.
                    mvpView?.toast(msg)
                } else {
                    // Stored game data is replaced before the view is notified and finished, so
                    // handlers of onLorradorGameJoinSuccess see the joined game.
                    SUDGameDataManager.resetSUDGameData(SUDGameData.init(response))
                    mvpView?.onLorradorGameJoinSuccess()
                    mvpView?.finish()
                }
            }

            override fun onFailure(code: Int, info: SUDGamePlayInfo?, msg: String?) {
                // Known codes map to fixed string resources or follow-up actions. Any other code
                // falls to else and is shown raw; for example, code 500 with msg "x" gives "code :
                // 500 ; msg : x".
                when (code) {
                    40006 -> {
                        mvpView?.dismissDialog()
                        mvpView?.toast(StringUtils.getString(R.string.lorrador_game_room_is_closed, null))
                    }
                    40014 -> {
                        mvpView?.toast(msg)
                    }
                    // Codes 10640 and 10641 leave the dialog showing and chain into
                    // lorradorGamePlayingCheck, whose onFinish dismisses it; the view then gets the
                    // result through onCheckLorradorGamePlayingResult or is closed.
                    10640, 10641 -> {
                        lorradorGamePlayingCheck()
                    }
                    10399 -> {
                        mvpView?.dismissDialog()
                        // Hands the shared lookRoomId to the view. Nothing is stored in
                        // SUDGameDataManager on this path.
                        mvpView?.onLorradorGamePlaying(lorradorGameShareInfo.lookRoomId)
                    }
                    10400 -> {
                        mvpView?.dismissDialog()
                        mvpView?.toast(StringUtils.getString(R.string.lorrador_game_room_is_full, null))
                    }
                    else -> {
                        mvpView?.dismissDialog()
                        mvpView?.toast("code : $code ; msg : $msg")
                    }
                }
            }
        })
    }

    /**
     * lorrador 游戏围观
     */
    fun lorradorGameLook(lookRoomId: String, isJoin: Boolean = true) {
        // With isJoin false, the stored data is cleared and the screen finished whether the
        // request succeeds or fails. A failed join only toasts, and a null success body only
        // toasts in either mode.
        netEaseModel.lorradorGameLook(lookRoomId, isJoin, object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, response: SUDGamePlayInfo?) {
                if (null == response) {
                    mvpView?.toast("response is null or empty, please try again later.")
                } else {
                    if (isJoin) {
                        // Data is stored before the view callback, so
                        // onLorradorGamePlayingVisitorJoinSuccess can read it from
                        // SUDGameDataManager as well as from response.
                        SUDGameDataManager.resetSUDGameData(SUDGameData.init(response))
                        mvpView?.onLorradorGamePlayingVisitorJoinSuccess(response)
                        mvpView?.finish()
                    } else {
                        SUDGameDataManager.clear()
                        mvpView?.finish()
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                if (isJoin) {
                    mvpView?.toast("code : $code ; msg : $msg")
                } else {
                    SUDGameDataManager.clear()
                    mvpView?.finish()
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * lorrador 游戏中...
     */
    fun lorradorGamePlayingCheck() {
        // Also reached from lorradorGameJoin for codes 10640 and 10641. A null body or a failure
        // toasts and finishes the view, while a non-null response is handed over without touching
        // SUDGameDataManager.
        netEaseModel.lorradorGamePlayingCheck(object : HttpRequestCallBack<SUDGamePlayInfo>() {
            override fun onSuccess(msg: String?, response: SUDGamePlayInfo?) {
                if (null == response) {
                    mvpView?.toast(msg)
                    mvpView?.finish()
                } else {
                    mvpView?.onCheckLorradorGamePlayingResult(response)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code: $code; msg: $msg.")
                mvpView?.finish()
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * lorrador 游戏结束
     */
    fun lorradorGameEnd(sudGamePlayInfo: SUDGamePlayInfo) {
        // On success the stored data is cleared unconditionally. On failure the clear and the
        // toast run only while mvpView is non-null, because both sit inside the let block.
        netEaseModel.lorradorGameEnd(sudGamePlayInfo, object : HttpRequestCallBack<Any>() {
            override fun onSuccess(msg: String?, response: Any?) {
                SUDGameDataManager.clear()
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.let {
                    SUDGameDataManager.clear()
                    it.toast("code : $code ; msg : $msg")
                }
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * lorrador 游戏退出
     */
    fun lorradorGameExit(sudGamePlayInfo: SUDGamePlayInfo) {
        // Without a lookRoomId nothing is sent, nothing is cleared and no callback runs. This
        // callback has no onFinish override, so no dialog is dismissed here.
        sudGamePlayInfo.lookRoomId?.also {
            netEaseModel.lorradorGameExit(it, object : HttpRequestCallBack<Any>() {
                override fun onSuccess(msg: String?, response: Any?) {
                    SUDGameDataManager.clear()
                }

                override fun onFailure(code: Int, msg: String?) {
                    // As in lorradorGameEnd, a failure clears the stored data only when a view is
                    // attached.
                    mvpView?.let { view ->
                        view.toast("code : $code ; msg : $msg")
                        SUDGameDataManager.clear()
                    }
                }
            })
        }
    }
}
