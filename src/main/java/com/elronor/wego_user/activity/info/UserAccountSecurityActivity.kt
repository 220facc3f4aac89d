/*
 * Shows the account security screen. It fills the phone, nickname and Google and Facebook labels
 * from user update events, and wires each row to a click listener keyed by a small integer. Every
 * resume and every successful phone binding asks the user core to query the current user; the
 * views are redrawn only by the event handler. Social sign-in results arrive through the
 * SocialLoginCallback methods, and a successful sign-in is passed to the presenter's
 * bindUserPhoneNumber together with the stored phone and country.
 */
package com.elronor.wego_user.activity.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.credentials.exceptions.GetCredentialProviderConfigurationException
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ColorUtils
import com.drake.channel.receiveEvent
import com.lanvovo.core.event.CoreManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.google.SocialLogin
import com.elronor.wego_component.google.SocialLoginCallback
import com.elronor.wego_component.user.IUserMvpView
import com.elronor.wego_component.user.UserPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.LoginType
import com.elronor.wego_core.user.bean.UserInfo
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_login.base.NoticeDialogBinder
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ActivityUserAccountSecurityBinding
import javax.inject.Inject
import mvp.BindPresenter

/**
 * @Description: 账户安全中心
 */
@AndroidEntryPoint
@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/account/security")
class UserAccountSecurityActivity : Hilt_UserAccountSecurityActivity<IUserMvpView, UserPresenter>(),
    IUserMvpView, SocialLoginCallback {

    companion object {
        const val DEFAULT_CODE = 0
    }

    /**
     * Assigned in onBindView and read throughout initiate, so initiate relies on onBindView having
     * run first.
     */
    lateinit var binding: ActivityUserAccountSecurityBinding

    @Inject
    lateinit var socialLogin: SocialLogin

    /**
     * Holds the user from the latest matching UserUpdateEvent and stays null until one arrives;
     * onSuccess reads it.
     */
    @JvmField var userInfo: UserInfo? = null

    override fun onBindView(layoutInflater: LayoutInflater): View? {
        binding = ActivityUserAccountSecurityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(savedInstanceState: Bundle?) {
        // Only the two listed event types are handled and any other type is ignored. A null user
        // in the event is still stored, but the views keep their old values.
        receiveEvent<UserUpdateEvent> { event ->
            when (event.type) {
                "USER_INFO_REQUEST",
                "USER_INFO_UPDATE"
                 -> {
                    userInfo = event.userInfo
                    val user = userInfo
                    user?.let {
                        binding.let {
                            // The phone number is shown only when the user has bound one;
                            // otherwise the field is cleared.
                            it.accountBindingTextView.text = if (user.isBindPhone) user.phone else ""
                            it.nickTextView.text = user.nick
                            // A linked account gets the unbound string and a selected state, and
                            // an unlinked one gets the bound string. The Facebook branch below
                            // tests the negated flag but yields the same mapping.
                            it.googleTextView.text =
                                getString(if (user.hasGoogle) R.string.unbound else R.string.bound)
                            it.googleTextView.isSelected = user.hasGoogle
                            it.facebookTextView.text =
                                getString(if (!user.hasFaceBook) R.string.bound else R.string.unbound)
                            it.facebookTextView.isSelected = user.hasFaceBook
                        }
                    }
                }
            }
        }
        backBtn(binding.toolbar)

        // The integer tells the rows apart: 0 is the password row and 1 is the account binding
        // row. For the social labels below, 0 is Google and 1 is Facebook.
        binding.setPwdBackgroundTextView.setOnClickListener(
            AccountSecurityClickListener(
                this,
                0
            )
        )
        binding.accountBindingBackgroundTextView.setOnClickListener(
            AccountSecurityClickListener(
                this,
                1
            )
        )
        binding.googleTextView.setOnClickListener(AccountBindClickListener(this, 0))
        binding.facebookTextView.setOnClickListener(AccountBindClickListener(this, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to socialLogin first, whatever its request code, and only then to
        // the superclass.
        socialLogin.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBindUserPhoneSuccessResult() {
        // Runs the same current-user query as onResume once a phone binding succeeds.
        CoreManager.getCore(IUserCore::class.java)
            .asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen starts a fresh query for the current
        // user.
        CoreManager.getCore(IUserCore::class.java)
            .asyncQueryUsersIfNoCacheFromNet(mvpPresenter.currentUserId)
    }

    override fun onSuccess(idToken: String?, userId: String?, email: String?, type: LoginType) {
        // Google maps to 1 and any other login type to 2. Phone and country come from the stored
        // userInfo and are null if no event has arrived yet.
        dismissWaitDialog()
        (mvpPresenter as UserPresenter).bindUserPhoneNumber(
            userInfo?.phone,
            userInfo?.countryInfo,
            "",
            1,
            if (type == LoginType.Google) 1 else 2,
            userId,
            idToken
        )
    }

    override fun onError(e: Exception, type: LoginType) {
        dismissWaitDialog()
        when (type) {
            LoginType.Google -> {
                // Only this Google configuration error opens the upgrade notice. The dialog is
                // centered, uses the black60 mask and cannot be cancelled.
                if (e is GetCredentialProviderConfigurationException) {
                    CustomDialog
                        .show(
                            NoticeDialogBinder(
                                StringUtils.getString(com.elronor.wego_component.R.string.tip_tips),
                                StringUtils.getString(com.elronor.wego_component.R.string.cancel),
                                StringUtils.getString(com.elronor.wego_component.R.string.confirm),
                                getString(com.elronor.wego_component.R.string.google_play_service_to_upgrade),
                                com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                                this,
                                1
                            ) as OnBindView<CustomDialog>
                        )
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER)
                        .setCancelable(false)
                } else {
                    // Any other Google error shows a generic failure toast.
                    toast("google ${getString(R.string.third_login_fail)}")
                }
            }

            LoginType.Facebook -> {
                toast("facebook ${getString(R.string.third_login_fail)}")
            }
            else -> toast(e.message)
        }
    }

    override fun onCancel() {
        // A cancelled sign-in shows a toast and closes the wait dialog, as the success and error
        // paths do.
        toast(R.string.common_cancel)
        dismissWaitDialog()
    }
}
