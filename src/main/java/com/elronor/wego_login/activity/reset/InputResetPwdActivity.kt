/*
 * Screen where the user enters and confirms a new password during a reset. The autowired injector
 * fills inputPhone, countryInfo and smsCode from the intent, and they must be set before initiate
 * reads them. initiate shows a centred tip, attaches watchers and eye-toggle listeners to both
 * password fields, and hands the submit button to ClickDispatcher. When the presenter reports
 * success, the user is sent to the phone login route.
 */
package com.elronor.wego_login.activity.reset

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.clicklisteners.ClickDispatcher
import com.alibaba.android.arouter.launcher.ARouter
import app.databinding.InputResetPwdBinding
import app.password.ButtonClickListener
import app.password.PasswordWatcher
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.country.CountryInfo
import mvp.BindPresenter

@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/reset/password")
class InputResetPwdActivity : Hilt_InputResetPwdActivity<ILoginMvpView, LoginPresenter>(),
    ILoginMvpView {

    lateinit var _binding: InputResetPwdBinding

    /**
     * lateinit: if the route omits inputPhone, the log line in initiate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputPhone: String

    lateinit var countryInfo: CountryInfo

    /**
     * Nullable, unlike the other two fields, because the route may leave it out.
     */
    var smsCode: String? = null

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(_binding.toolbar)

        LogUtil.d(
            TAG,
            "initiate --> inputPhone: $inputPhone ; countryCode: ${countryInfo.countryCode}"
        )

        val toast = ToastUtils.make()
        // 17 is Gravity.CENTER, which places the toast mid-screen.
        toast.setGravity(17, 0, 0)
        // The toast always shows for the long duration.
        toast.setDurationIsLong(true)
        toast.show(getString(R.string.verification_and_set_password_tip))

        // Index 0 marks the new password field and 1 the confirm field, for both the watchers and
        // the eye buttons.
        _binding.newPasswordEditText.addTextChangedListener(
            PasswordWatcher(
                this,
                0
            )
        )
        _binding.confirmPasswordEditText.addTextChangedListener(
            PasswordWatcher(
                this,
                1
            )
        )

        _binding.newPasswordEye.setOnClickListener(
            ButtonClickListener(
                _binding.newPasswordEye,
                this,
                0
            )
        )
        _binding.confirmPasswordEye.setOnClickListener(
            ButtonClickListener(
                _binding.confirmPasswordEye,
                this,
                1
            )
        )

        _binding.submitButton.setOnClickListener(ClickDispatcher(this, 23))
    }

    /**
     * 重置密码成功后的回调处理
     */
    override fun onForgetPwdModifySuccessResult() {
        ARouter.getInstance().build("/login/activity/phone").navigation()
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        // This is the only assignment of _binding, so initiate relies on onBindView having run
        // first.
        _binding = InputResetPwdBinding.inflate(layoutInflater)
        return _binding.root
    }

}
