/*
 * Handles the user's settings actions (logout, account deletion, feedback, dress-up browsing,
 * purchase, gifting and use, level details, friends and language) by forwarding each request to
 * UserSettingsModel and turning the asynchronous HttpRequestCallBack result into calls on
 * IUserSettingsMvpView. Each public method makes exactly one model call with an anonymous
 * callback. onSuccess and onFailure choose which view method runs, and onFinish, where overridden,
 * closes the loading dialog. Every view access goes through mvpView?, so when mvpView is null the
 * view is skipped, though side effects such as the wallet deduction and the session teardown still
 * run.
 */
package com.elronor.wego_component.mvp

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.elronor.wego_component.alarm.RefreshUserInfoManager
import com.elronor.wego_component.log.LogEventManager
import com.elronor.wego_component.service.netease.NetEaseServiceProvider
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.dressUp.DressUpInfo
import com.elronor.wego_core.dressUp.DressUpTypeInfo
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.feedback.MyFeedbackInfo
import com.elronor.wego_core.http.callback.HttpRequestCallBack
import com.elronor.wego_core.level.UserLevelDetailsInfo
import com.elronor.wego_core.mvp.presenter.BaseMvpPresenter
import com.elronor.wego_core.netease.bean.ContactsItemModel
import com.elronor.wego_core.netease.bean.GiveGoodsResult
import com.elronor.wego_core.socket.controller.ReUsedSocketFactory
import com.elronor.wego_core.wallet.core.IWalletCore

class UserSettingsPresenter : BaseMvpPresenter<IUserSettingsMvpView>() {

    /**
     * Set by ARouter's injection in init rather than by a constructor. As a lateinit, reading it
     * before injection throws UninitializedPropertyAccessException. Only giveDressUp uses it.
     */
    @Autowired
    lateinit var _netEaseService: NetEaseServiceProvider

    /**
     * Built on first use with no synchronization (LazyThreadSafetyMode.NONE), so this presenter is
     * expected to be used from a single thread.
     */
    private val _userSettingsModel: UserSettingsModel by lazy(LazyThreadSafetyMode.NONE) {
        UserSettingsModel()
    }

    init {
        // Running injection in init means _netEaseService is filled before any method on the
        // presenter can be called.
        ARouter.getInstance().inject(this)
    }

    fun accLogout() {
        _userSettingsModel.accLogout(object : HttpRequestCallBack<Any?>() {

            override fun onSuccess(message: String, data: Any?) {
            }

            override fun onFailure(code: Int, msg: String) {
            }

            // The server reply is ignored because both onSuccess and onFailure are empty. The
            // local auth logout, socket teardown and view notification all live here.
            override fun onFinish() {
                CoreManager.getCore(IAuthCore::class.java).logout()
                // Ordered after the auth logout, so the shared socket is torn down once the local
                // session is cleared.
                ReUsedSocketFactory.destroy()
                mvpView?.apply {
                    dismissDialog()
                    onAccLogoutResult()
                }
            }
        })
    }

    fun commitFeedback(type: Int, feedbackDesc: String, img: String) {
        // Log upload is triggered before the feedback request and does not depend on its outcome.
        LogEventManager.uploadLog()
        _userSettingsModel.commitFeedback(type, feedbackDesc, img, object :
            HttpRequestCallBack<Any?>() {

            override fun onSuccess(message: String?, data: Any?) {
                mvpView?.toast(message)
                mvpView?.onCommitFeedbackResult()
            }

            override fun onFailure(code: Int, msg: String?) {
                // For example, code 500 with msg "timeout" shows "code : 500 , msg : timeout", and
                // a null msg prints as "null".
                mvpView?.toast("code : ${code} , msg : ${msg}")
            }
        })
    }

    fun deleteUserAccount() {
        _userSettingsModel.deleteUserAccount(object : HttpRequestCallBack<Any?>() {
            override fun onSuccess(message: String?, data: Any?) {
                // The local account is removed only after the server confirms. On failure the
                // session is kept and only a toast is shown.
                CoreManager.getCore(IAuthCore::class.java).deleteAccount()
                ReUsedSocketFactory.destroy()
                // Deletion reuses the logout callback, so the view handles both cases the same
                // way.
                mvpView?.onAccLogoutResult()
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }

    fun getDressUpList(dressUpType: String, page: Int) {
        _userSettingsModel.getDressUpList(dressUpType, page, object :
            HttpRequestCallBack<MutableList<DressUpInfo>>() {
            override fun onSuccess(message: String?, list: MutableList<DressUpInfo>?) {
                mvpView?.onGetDressUpList(list)
            }

            override fun onFailure(code: Int, msg: String?) {
                // Failure arrives through the same callback as a null list, which is also what a
                // success with no payload delivers.
                mvpView?.onGetDressUpList(null)
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    fun getMallItems() {
        _userSettingsModel.getMallItems(object : HttpRequestCallBack<DressUpTypeInfo?>() {

            override fun onSuccess(message: String?, info: DressUpTypeInfo?) {
                mvpView?.onGetDressUpItems(info)
            }

            // There is no onFinish override here, so the dialog is closed on the failure path
            // only. After success, closing it is left to the view.
            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
                mvpView?.dismissDialog()
            }
        })
    }

    fun getMyDressUpList(dressUpType: String) {
        _userSettingsModel.getMyDressUpList(dressUpType, object :
            HttpRequestCallBack<MutableList<DressUpInfo>>() {
            override fun onSuccess(message: String?, list: MutableList<DressUpInfo>?) {
                // dressUpType is echoed back so the view can tell which category the list belongs
                // to.
                mvpView?.onGetMyDressUpList(dressUpType, list)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetMyDressUpList(dressUpType, null)
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    fun getMyFeedbackList(page: Int) {
        _userSettingsModel.getMyFeedbackList(page, object :
            HttpRequestCallBack<MutableList<MyFeedbackInfo>>() {

            override fun onSuccess(message: String?, list: MutableList<MyFeedbackInfo>?) {
                mvpView?.onGetMyFeedbackListResult(list)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetMyFeedbackListResult(null)
            }
        })
    }

    fun getUserLevelDetails(userLevelType: String) {
        _userSettingsModel.getUserLevelDetails(userLevelType, object :
            HttpRequestCallBack<UserLevelDetailsInfo?>() {
            override fun onSuccess(message: String?, info: UserLevelDetailsInfo?) {
                mvpView?.onGetUserLevelDetailResult(info)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast("code : ${code} , msg : ${msg}")
                mvpView?.onGetUserLevelDetailResult(null)
            }
        })
    }

    fun giveDressUp(dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo) {
        // The recipient uid is passed as a string through a template.
        _userSettingsModel.giveDressUp(dressUpType, dressUpInfo, "${selectUserInfo.uid}", object :
            HttpRequestCallBack<Any?>() {

            override fun onSuccess(message: String?, data: Any?) {
                mvpView?.onGiveDressUpSuccess(dressUpType, dressUpInfo, selectUserInfo)
                // Gold is deducted locally only after server success, using the selected item
                // price. For example, a price of 30 calls minusGold(30.0).
                CoreManager.getCore(IWalletCore::class.java)
                    .minusGold(dressUpInfo.getDressUpSelectItemPrice().toDouble())
                // Notifies the recipient through the NetEase service. dressUpType.toInt() throws
                // NumberFormatException if the type is not numeric, and any null URL field is sent
                // as the text "null" because of the string templates.
                _netEaseService.sendDressUpMessage(
                    GiveGoodsResult(
                        selectUserInfo.uid,
                        selectUserInfo.nickname,
                        "${dressUpInfo.picUrl}",
                        dressUpType.toInt(),
                        "${dressUpInfo.vggUrl}",
                        "${dressUpInfo.mp4Url}",
                        1
                    )
                )
            }

            override fun onFailure(code: Int, msg: String?) {
                // 10741 (a VIP level mismatch) gets both a toast and a dedicated callback. 10049
                // and 10645 are passed to the view with the code only. Every other code just shows
                // the server message.
                when (code) {
                    // VIP level does not match the requirement
                    10741 -> {
                        mvpView?.apply {
                            toast(msg)
                            onPurchaseVipLevelDoesNotMatchResult()
                        }
                    }
                    10049, 10645 -> {
                        mvpView?.onGiveDressUpFail(code)
                    }
                    else -> {
                        mvpView?.toast(msg)
                    }
                }
            }

            override fun onFinish() {
                super.onFinish()
                mvpView?.dismissDialog()
            }
        })
    }

    /**
     * selectUserInfo is not sent to the model. It is only handed back to the view on success.
     */
    fun purchaseDressUp(mallTransaction: String, dressUpType: String, dressUpInfo: DressUpInfo, selectUserInfo: SelectUserInfo) {
        _userSettingsModel.purchaseDressUp(
            mallTransaction,
            dressUpType,
            dressUpInfo,
            object : HttpRequestCallBack<Any?>() {

                override fun onSuccess(message: String?, data: Any?) {
                    mvpView?.onPurchaseDressUpSuccess(mallTransaction, dressUpType, dressUpInfo, selectUserInfo)
                    // Same local gold deduction as in giveDressUp, but no message is sent to
                    // another user.
                    CoreManager.getCore(IWalletCore::class.java)
                        .minusGold(dressUpInfo.getDressUpSelectItemPrice().toDouble())
                }

                override fun onFailure(code: Int, msg: String?) {
                    when (code) {
                        // VIP level does not match the requirement
                        10741 -> {
                            mvpView?.apply {
                                onPurchaseVipLevelDoesNotMatchResult()
                                toast(msg)
                            }
                        }
                        // Unlike giveDressUp, this also routes 10706 and passes msg along with the
                        // code.
                        10049, 10645, 10706 -> {
                            mvpView?.onPurchaseDressUpFail(code, msg)
                        }
                        else -> {
                            mvpView?.toast(msg)
                        }
                    }
                }

                override fun onFinish() {
                    mvpView?.dismissDialog()
                }
            })
    }

    fun requestedUserFriends(page: Int) {
        _userSettingsModel.requestedUserFriends(page, object :
            HttpRequestCallBack<MutableList<ContactsItemModel>>() {
            override fun onSuccess(message: String?, list: MutableList<ContactsItemModel>?) {
                mvpView?.onGetUserFriendsContacts(list)
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.onGetUserFriendsContacts(null)
            }
        })
    }

    fun updateCurrentLanguage(languageCode: String) {
        _userSettingsModel.updateCurrentLanguage(languageCode, object : HttpRequestCallBack<Any?>() {

            override fun onSuccess(message: String?, data: Any?) {
                mvpView?.onUpdateCurrentLanguageResult(languageCode)
                // The local language cache is updated only after the server accepts the change,
                // and after the view has been told.
                DemoCache.updateCurrentLanguage()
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
     * Calling without dressUpId sends "-1", and onUseDressUpResult then receives true. Any other
     * id yields false.
     */
    fun useDressUp(dressUpType: String, dressUpId: String="-1") {
        _userSettingsModel.useDressUp(dressUpType, dressUpId, object : HttpRequestCallBack<Any?>() {

            override fun onSuccess(message: String?, data: Any?) {
                mvpView?.toast(message)
                // Triggers an immediate user info refresh before the view callback runs.
                RefreshUserInfoManager.refreshNow()
                mvpView?.onUseDressUpResult(dressUpId=="-1")
            }

            override fun onFailure(code: Int, msg: String?) {
                mvpView?.toast(msg)
            }

            override fun onFinish() {
                mvpView?.dismissDialog()
            }
        })
    }
}
