/*
 * This screen logs in with a phone number and an SMS code, is routed at
 * "/login/activity/verify/code", and has LoginPresenter bound. initiate gives each view a
 * VerifyCodeClickListener or VerifyCodeTextWatcher with an action code. A country picked in the
 * list returns through onActivityResult, which replaces _countryInfo and redraws the code label
 * and flag; onResume redraws them too. When the presenter reports that sending the SMS succeeded
 * or failed, a 60-second countdown starts on the request button.
 */
package com.elronor.wego_login.activity.verify

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import com.alibaba.android.arouter.facade.annotation.Route
import com.dylanc.longan.startCountDown
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_frame.activity.NavigationClickListener
import com.elronor.wego_framework.dialog.dismissWaitDialog
import app.databinding.VerifyCodeLoginBinding
import mvp.BindPresenter

@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/verify/code")
class VerifyCodeLoginActivity : Hilt_VerifyCodeLoginActivity<ILoginMvpView, LoginPresenter>(), ILoginMvpView {
    companion object {
        const val REQUEST_SELECT_COUNTRY = 10001
    }

    /**
     * This is lateinit, and the listeners read it directly, so any read before onBindView assigns
     * it throws UninitializedPropertyAccessException.
     */
    lateinit var _binding: VerifyCodeLoginBinding

    override val pageType: PageType get() {
        return PageType.PhoneVerifyLogin
    }

    override fun onBindView(inflater: LayoutInflater): View {
        _binding = VerifyCodeLoginBinding.inflate(inflater)
        return _binding.root
    }

    override fun initiate(inState: Bundle?) {
        super.initiate(inState)
        backBtn(_binding.toolbar)
        _binding.loginContactUsTextView.text = getString(R.string.please_contact_us).fromHtml()
        _binding.loginContactUsTextView.setOnClickListener(NavigationClickListener(10))
        _binding.toolbar.setOnRightBtnClickListener {
            mvpPresenter.getLoginCustomerService()
        }

        // Action codes: the flag (0) and the code label (1) both open the country list, the
        // request button (2) sends an SMS code, and the login button (3) submits. The text
        // watchers get 1 for the phone field and 0 for the code field.
        _binding.phoneCountryFlagImageView.setOnClickListener(VerifyCodeClickListener(this, 0))
        _binding.phoneCountryCodeTextView.setOnClickListener(VerifyCodeClickListener(this, 1))
        _binding.phoneNumberEditText.addTextChangedListener(VerifyCodeTextWatcher(this, 1))
        _binding.verifyNumberEditText.addTextChangedListener(VerifyCodeTextWatcher(this, 0))
        _binding.requestVerifyCodeTextView.setOnClickListener(VerifyCodeClickListener(this, 2))
        _binding.smsLoginTextView.setOnClickListener(VerifyCodeClickListener(this, 3))
    }

    /**
     * Refreshed on every resume so the code label and flag always reflect countryInfo,
     * including after returning from another screen.
     */
    override fun onResume() {
        super.onResume()
        updateCountryInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_SELECT_COUNTRY && resultCode == RESULT_OK) {
            // On API 33 and up the typed getParcelableExtra is used, while older versions read an
            // untyped Parcelable and cast it. A null intent or a missing extra both give null.
            val countryInfo = (if (data == null) null
            else if (Build.VERSION.SDK_INT >= 33) data.getParcelableExtra("selectedCountry", CountryInfo::class.java)
            else data.getParcelableExtra<Parcelable>("selectedCountry")) as CountryInfo?
            if (countryInfo == null) {
                LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
            } else {
                LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
                // Replacing _countryInfo makes every later read of countryInfo, including the
                // listeners' phone prefix, use the picked country; onResume runs after this and
                // redraws again.
                _countryInfo = countryInfo
                updateCountryInfo()
            }
        }
        // super is called for every request code, after this screen's own handling.
        super.onActivityResult(requestCode, resultCode, data)
    }

    fun updateCountryInfo() {
        // With countryCode "86", the label reads "+86".
        _binding.phoneCountryCodeTextView.text = "+" + countryInfo.countryCode
        val flagImageView = _binding.phoneCountryFlagImageView
        val countryIcon = countryInfo.countryIcon
        // Coil's shared loader fetches countryIcon asynchronously and puts the image into the flag
        // view once it has loaded.
        val imageLoader: ImageLoader = Coil.imageLoader(flagImageView.context)
        val requestBuilder = ImageRequest.Builder(flagImageView.context)
        requestBuilder.data(countryIcon)
        requestBuilder.target(flagImageView)
        val request: ImageRequest = requestBuilder.build()
        imageLoader.enqueue(request)
    }

    override fun onRequestSmsCodeSuccess() {
        toast(R.string.send_success_msg)

        val countDownView = _binding.requestVerifyCodeTextView
        // Over 60 seconds, each tick sets the button's text, where text refers to the counting
        // view, to the repeat-send string followed by the remaining seconds, for example "(45)",
        // in the highlight colour. When the countdown finishes, the SMS code label and the dark
        // colour come back.
        countDownView.startCountDown(
            this, 60,
            { t ->
                "${getString(R.string.repeat_send_has_blank)}($t)".also {
                    text = it
                    countDownView.setTextColorRes(com.calvenor.android.R.color.color_ff31ff99)
                }
            },
            {
                getString(R.string.sms_code).also {
                    text = it
                    countDownView.setTextColorRes(R.color.color_ff292e2e)
                }
            }
        )
    }

    /**
     * A failure starts the same 60-second countdown as success, so the button stays in the waiting
     * state either way. Unlike the success path, this one dismisses the wait dialog here.
     */
    override fun onRequestSmsCodeFail(errorCode: Int) {
        val countDownView = _binding.requestVerifyCodeTextView
        countDownView.startCountDown(
            this, 60,
            { t ->
                "${getString(R.string.repeat_send_has_blank)}($t)".also {
                    text = it
                    countDownView.setTextColorRes(com.calvenor.android.R.color.color_ff31ff99)
                }
            },
            {
                getString(R.string.sms_code).also {
                    text = it
                    countDownView.setTextColorRes(R.color.color_ff292e2e)
                }
            }
        )
        dismissWaitDialog()
    }

    /**
     * This screen always returns true.
     */
    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }
}
