/*
 * Base for login-flow activities that turn a third-party sign-in into navigation. SocialLogin
 * results arrive in onSuccess, onError and onCancel, and onSuccess passes the credentials to
 * IAuthCore.firebaseLogin together with pageType. AuthEvents are handled by the receiver that
 * initiate registers. A matching onLogin is handed to the presenter's checkUserInfoValid, whose
 * outcome returns through onInitCheckUserInfoSuccess or onInitCheckUserInfoFail. Subclasses must
 * supply pageType and assign the lateinit _socialLogin and _countryInfo before those are read. The
 * wait dialog is closed by each failure, cancel and user-check callback.
 */
package com.elronor.wego_login.base

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.SpannedString
import androidx.core.content.ContextCompat
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.channel.receiveEvent
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.tencent.bugly.crashreport.CrashReport
import com.blankj.utilcode.util.StringUtils
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.google.SocialLogin
import com.elronor.wego_component.google.SocialLoginCallback
import com.elronor.wego_component.login.BaseCertMvpPresenter
import com.elronor.wego_component.login.IBaseCertMvpView
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.AccountBanInfo
import com.elronor.wego_core.auth.bean.AuthEvent
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.cache.DemoCache
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.firebase.FirebaseStatisticManager
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.activity.TipsDialogBinder
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_core.moshi.manager.MoshiKit
import kotlin.jvm.internal.Ref

/**
 * The activity implements both SocialLoginCallback and IBaseCertMvpView, so one instance receives
 * both provider results and presenter results.
 */
abstract class BaseCertActivity<V : IBaseCertMvpView, P : BaseCertMvpPresenter<V>> : BaseMvpActivity<V, P>(), SocialLoginCallback, IBaseCertMvpView {
    /**
     * Sent with every firebaseLogin call and compared with AccountInfo.pageType in the onLogin
     * branch, so only the activity whose page type matches carries a login forward.
     */
    abstract val pageType: PageType
    override fun initiate(savedInstanceState: Bundle?) {
        // Every BaseCertActivity alive when an AuthEvent is sent receives it, so each branch below
        // filters by pageType or by ActivityUtils.getTopActivity().
        receiveEvent<AuthEvent> { event ->
            when (event.type) {
                "onLoginFail" -> {
                    // Failures are not filtered, so every live cert activity shows this toast and
                    // closes its wait dialog; event types not listed in the when are ignored.
                    toast(event.errorMessage)
                    dismissWaitDialog()
                }
                "onLogin" -> {
                    val accountInfo = event.accountInfo
                    // An onLogin event without accountInfo is dropped with no further action.
                    if (accountInfo == null) return@receiveEvent
                    // Only the activity with the matching pageType continues; every other receiver
                    // just closes its own wait dialog.
                    if (accountInfo.pageType == pageType) {
                        // 重新设置 debug 时用户id
                        val uid = accountInfo.uid
                        // The same uid string is set as the user id in Bugly, the Firebase
                        // statistics wrapper and Crashlytics.
                        CrashReport.setUserId(this@BaseCertActivity, uid.toString())
                        FirebaseStatisticManager.setUserId(uid.toString())
                        FirebaseCrashlytics.getInstance().setUserId(uid.toString())
                        // 校验用户信息
                        mvpPresenter.checkUserInfoValid(accountInfo)
                        // Reads the lateinit _countryInfo through countryInfo, so a login cannot
                        // be completed here before the subclass has assigned it.
                        DemoCache.saveSelectCountryInfo(countryInfo)
                    } else {
                        dismissWaitDialog()
                    }
                }
                "onLoginAccountBeBaned" -> {
                    dismissWaitDialog()
                    // The wait dialog is closed in every receiver. The ban dialog is shown only
                    // when ActivityUtils.getTopActivity() is this activity.
                    if (ActivityUtils.getTopActivity() != this@BaseCertActivity) return@receiveEvent
                    event.accountInfo?.let {
                        // A null or empty extendJson yields no AccountBanInfo, and then no ban
                        // dialog is shown.
                        val info = it.extendJson?.let { json ->
                            if (json.isEmpty()) null else MoshiKit.fromJson<AccountBanInfo>(json)
                        }
                        info?.run {
                            val sb = SpannableStringBuilder()
                            sb.append(getString(R.string.admin_user_be_baned_tips)).append("\n\n").append(getString(R.string.admin_user_be_baned_type, getString(R.string.admin_ban_account))).append("\n")
                            // A missing erbanNo or id is printed as 0.
                            sb.append(getString(R.string.admin_user_be_baned_account, (info.erbanNo ?: 0L).toString())).append("\n")
                            sb.append(getString(R.string.admin_user_be_baned_id, (info.id ?: 0).toString())).append("\n")
                            sb.append(getString(R.string.admin_related_info_block_reason, info.blockDesc)).append("\n")
                            sb.append(getString(R.string.admin_related_info_block_end_time, info.blockEndTime)).append("\n")
                            // The builder is flattened to a plain String, because the tips dialog
                            // takes its message as a String.
                            val msg = SpannedString(sb).toString()
                            // One Ref.BooleanRef is handed to both the binder and the dismiss
                            // callback, so the two share a single confirmed flag.
                            val confirmed = Ref.BooleanRef()
                            // setCancelable(false) stops the back key and outside taps from
                            // closing the dialog, so it can only be closed from its own views.
                            CustomDialog.build(TipsDialogBinder(msg, getString(com.elronor.wego_component.R.string.confirm), getString(R.string.tip_tips), confirmed, com.elronor.wego_component.R.layout.dialog_layout_tips, 5))
                                    .setDialogLifecycleCallback(DialogDismissCallback(confirmed, 7))
                                    .setAlign(CustomDialog.ALIGN.CENTER)
                                    .setMaskColor(ContextCompat.getColor(this@BaseCertActivity, com.elronor.wego_component.R.color.black60))
                                    .setCancelable(false)
                                    .show(this@BaseCertActivity)
                        }
                    }
                }
                "onLoginOverFailThird" -> {
                    val msg = event.errorMessage
                    dismissWaitDialog()
                    if (ActivityUtils.getTopActivity() != this@BaseCertActivity) return@receiveEvent
                    val confirmed = Ref.BooleanRef()
                    // A null errorMessage becomes an empty message. On dismissal,
                    // TroubleFeedbackDialogCallback with type 0 reads the shared flag and, if it
                    // is set, chains into the feedback offer.
                    CustomDialog.build(TipsDialogBinder(msg ?: "", getString(com.elronor.wego_component.R.string.confirm), getString(R.string.tip_tips), confirmed, com.elronor.wego_component.R.layout.dialog_layout_tips, 6))
                            .setDialogLifecycleCallback(TroubleFeedbackDialogCallback(confirmed, this@BaseCertActivity, 0))
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ContextCompat.getColor(this@BaseCertActivity, com.elronor.wego_component.R.color.black60))
                            .setCancelable(false)
                            .show(this@BaseCertActivity)
                }
            }
        }
    }

    /**
     * Both lateinit fields throw UninitializedPropertyAccessException if they are read before the
     * subclass assigns them.
     */
    lateinit var _socialLogin: SocialLogin
    lateinit var _countryInfo: CountryInfo

    /**
     * Read-only accessor over _countryInfo, used when the selected country is saved after a
     * matching login.
     */
    val countryInfo: CountryInfo
        get() = _countryInfo

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The result is forwarded to SocialLogin before the superclass handles it.
        _socialLogin.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCancel() {
        toast(R.string.common_cancel)
        dismissWaitDialog()
    }

    override fun onError(e: Exception, loginType: LoginType) {
        dismissWaitDialog()
        // Facebook errors and ordinary Google errors show a fixed localized failure toast; any
        // other LoginType shows the exception's own message.
        when (loginType) {
            LoginType.Facebook -> {
                toast("facebook " + getString(R.string.third_login_fail))
            }
            LoginType.Google -> {
                // A Credential Manager provider-configuration error on Google gets a
                // non-cancelable notice dialog about Google Play services instead of a toast.
                if (e is GetCredentialProviderConfigurationException) {
                    CustomDialog.show(NoticeDialogBinder(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), StringUtils.getString(com.elronor.wego_component.R.string.confirm), getString(com.elronor.wego_component.R.string.google_play_service_to_upgrade), com.elronor.wego_component.R.layout.dialog_layout_custom_notice, this, 0) as OnBindView<CustomDialog>)
                            .setAlign(CustomDialog.ALIGN.CENTER)
                            .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                            .setCancelable(false)
                } else {
                    toast("Google " + getString(R.string.third_login_fail))
                }
            }
            else -> {
                toast(e.message)
            }
        }
    }

    override fun onSuccess(fid: String?, token: String?, idToken: String?, loginType: LoginType) {
        // The token is masked in the log; only fid and loginType are printed.
        LogUtil.d(TAG, "facebook logging --> token : *** ; userId : $fid ; type : $loginType")
        // Passes this activity's pageType along with the credentials; the wait dialog is left open
        // here.
        CoreManager.getCore(IAuthCore::class.java)
                .firebaseLogin(token, fid, idToken, loginType, pageType)
    }

    /**
     * When isCompixInfo is true the user goes to the completion page, otherwise to the home pager
     * with a fresh SchemePreloadModel. Both routes use CLEAR_TASK with NEW_TASK, so the login
     * screens are removed from the back stack.
     */
    override fun onInitCheckUserInfoSuccess(isCompixInfo: Boolean) {
        dismissWaitDialog()

        if (isCompixInfo) {
            ARouter.getInstance().build("/login/activity/completed")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        } else {
            ARouter.getInstance().build("/home/activity/pager")
                .withParcelable("schemePreloadModel", SchemePreloadModel.init())
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        }
    }

    override fun onInitCheckUserInfoFail(msg: String?) {
        dismissWaitDialog()
        // Only the splash page reroutes to the main login screen on failure; any other page stays
        // put and shows msg as a toast.
        if (pageType == PageType.Splash) {
            LogUtil.i(TAG, "BaseCertActivity.onInitCheckUserInfoFail: msg=$msg")
            ARouter.getInstance().build("/login/activity/main")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
        } else {
            toast(msg)
        }
    }
}
