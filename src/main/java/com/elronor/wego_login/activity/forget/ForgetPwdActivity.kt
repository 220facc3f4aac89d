/*
 * Runs the forgotten-password flow over SMS: the user picks a country, enters a phone number,
 * requests a code and submits it for checking. Click listeners and input watchers built in
 * initiate read binding and countryInfo and call the presenter, which reports back through the
 * ILoginMvpView callbacks here. countryInfo starts as the injected value, is replaced when the
 * country list returns, and is shown by refreshCountryView. A successful check forwards phone,
 * country and code to the reset password route.
 */
package com.elronor.wego_login.activity.forget

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dylanc.longan.startCountDown
import com.qualerix.library_utils.log.LogUtil
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_framework.dialog.dismissWaitDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ForgetPwdBinding
import javax.inject.Inject
import mvp.BindPresenter

/**
 * 忘记密码
 */
@AndroidEntryPoint(BaseMvpActivity::class)
@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/forget/password")
class ForgetPwdActivity : Hilt_ForgetPwdActivity<ILoginMvpView, LoginPresenter>(),
    ILoginMvpView {

    /**
     * Passed to the toolbar's right-button listener.
     */
    companion object {
        const val defaultCode: Int = 0
    }

    /**
     * lateinit, so reading it before onBindView assigns it throws.
     */
    lateinit var binding: ForgetPwdBinding

    /**
     * Injected country, replaced by the one picked in the country list; the request and check
     * listeners build the full phone number from its countryCode.
     */
    @Inject
    lateinit var countryInfo: CountryInfo

    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
        binding.toolbar.setOnRightBtnClickListener(ForgetRouteClickListener(defaultCode))
        binding.phoneCountryCodeTextView.setOnClickListener(
            ForgetPwdClickListener(this, 0)
        )
        binding.phoneCountryFlagImageView.setOnClickListener(
            ForgetPwdClickListener(this, 1)
        )
        binding.phoneNumberEditText.addTextChangedListener(ForgetInputWatcher(this, 0))
        binding.verifyNumberEditText.addTextChangedListener(ForgetInputWatcher(this, 1))
        binding.requestVerifyCodeTextView.setOnClickListener(
            ForgetPwdClickListener(this, 2)
        )
        binding.forgetPwdVerifyTextView.setOnClickListener(
            ForgetPwdClickListener(this, 3)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 10001 is the request code the click listeners use when opening the country list; any
        // other result goes straight to super.
        if (requestCode == 10001) {
            if (resultCode == RESULT_OK) {
                // From API 33 the typed getParcelableExtra is used and older versions use the
                // untyped form. Both are cast to a nullable CountryInfo, so a missing extra only
                // logs and keeps the current country.
                val countryInfo = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    data?.getParcelableExtra("selectedCountry", CountryInfo::class.java)
                } else {
                    data?.getParcelableExtra<Parcelable>("selectedCountry")
                }) as CountryInfo?
                if (countryInfo == null) {
                    LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
                } else {
                    LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
                    this.countryInfo = countryInfo
                    refreshCountryView()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ForgetPwdBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Called after the presenter accepts the code; the reset screen gets the raw phone input, the
     * country and the code as separate extras.
     */
    override fun onCheckSmsCodeSuccess(phone: String, smsCode: String) {
        ARouter.getInstance().build("/login/activity/reset/password").apply {
            withString("inputPhone", phone)
            withParcelable("countryInfo", countryInfo)
            withString("smsCode", smsCode)
            navigation()
        }
    }

    /**
     * A failed request still starts a countdown from 60 on the request button, then dismisses the
     * wait dialog. onTick shows the resend text followed by the remaining count, such as (59).
     * onFinish restores the SMS code label and its colour.
     */
    override fun onRequestSmsCodeFail(errorCode: Int) {
        val textView = binding.requestVerifyCodeTextView
        textView.startCountDown(
            this,
            60,
            onTick = { current ->
                text = getString(R.string.repeat_send_has_blank) + "($current)"
                textView.setTextColorRes(com.calvenor.android.R.color.color_ff31ff99)
            }, onFinish = {
                text = getString(R.string.sms_code)
                textView.setTextColorRes(R.color.color_ff292e2e)
            })
        dismissWaitDialog()
    }

    /**
     * On success a toast confirms the send, and the same countdown as on failure locks the button
     * text into the resend label.
     */
    override fun onRequestSmsCodeSuccess() {
        toast(R.string.send_success_msg)
        val textView = binding.requestVerifyCodeTextView
        textView.startCountDown(
            this,
            60,
            onTick = { current ->
                text = getString(R.string.repeat_send_has_blank) + "($current)"
                textView.setTextColorRes(com.calvenor.android.R.color.color_ff31ff99)
            }, onFinish = {
                text = getString(R.string.sms_code)
                textView.setTextColorRes(R.color.color_ff292e2e)
            })
    }

    /**
     * Refreshing on every resume shows the injected country on first display and again after
     * returning from other screens.
     */
    override fun onResume() {
        super.onResume()
        refreshCountryView()
    }

    fun refreshCountryView() {
        binding.phoneCountryCodeTextView.setText("+" + countryInfo.countryCode)
        binding.phoneCountryFlagImageView.load(countryInfo.countryIcon)
    }
}
