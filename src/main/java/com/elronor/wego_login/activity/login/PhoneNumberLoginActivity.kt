/*
 * Phone-number and password login screen at /login/activity/phone. initiate wires the toolbar, the
 * country code and flag, the contact link, the password visibility toggle, the forgot-password
 * link and the login button, and it attaches text watchers to both input fields. The country shown
 * is redrawn by refreshCountry on every resume and after a country is picked through a result with
 * request code 10001. updateLoginButtonState keeps the login button disabled until both fields
 * hold at least six characters.
 */
package com.elronor.wego_login.activity.login

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.login.ILoginMvpView
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.R
import com.elronor.wego_core.auth.bean.PageType
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.ext.fromHtml
import com.elronor.wego_frame.activity.NavigationClickListener
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import app.clicklisteners.ClickDispatcher
import app.databinding.PhoneNumberLoginBinding
import java.util.Locale
import mvp.BindPresenter

@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/phone")
class PhoneNumberLoginActivity :
    Hilt_PhoneNumberLoginActivity<ILoginMvpView, LoginPresenter>(),
    ILoginMvpView {

    companion object {
        const val DEFAULT_CODE = 0

        @JvmStatic
        fun updateLoginButtonState(activity: PhoneNumberLoginActivity) {
            // Both lengths count raw characters. For example, phone 12345 (5 characters) leaves
            // the button disabled whatever the password, while phone 123456 with password abcdef
            // (6 each) enables it.
            activity.binding.passwordLoginTextView.isEnabled =
                activity.binding.phoneNumberEditText.text.toString().length >= 6 &&
                    activity.binding.passwordEditText.text.toString().length >= 6
        }
    }

    lateinit var binding: PhoneNumberLoginBinding

    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        binding.toolbar.apply {
            this@PhoneNumberLoginActivity.backBtn(this)
            setOnRightBtnClickListener(
                ForgetRouteClickListener(1)
            )
        }

        binding.phoneCountryCodeTextView.setOnClickListener(
            CountryNavClickListener(this, 0)
        )
        binding.phoneCountryFlagImageView.setOnClickListener(
            CountryNavClickListener(this, 1)
        )

        binding.loginContactUsTextView.apply {
            setText(getString(R.string.please_contact_us).fromHtml())
            setOnClickListener(NavigationClickListener(9))
        }

        binding.phoneNumberEditText.addTextChangedListener(
            PhoneNumberTextWatcher(this, 0)
        )
        binding.passwordEditText.addTextChangedListener(
            PhoneNumberTextWatcher(this, 1)
        )

        binding.passwordVisibleImageView.apply {
            // The eye shows or hides the password and stays selected while it is shown.
            setOnClickListener {
                isSelected = !isSelected
                binding.passwordEditText.transformationMethod = if (isSelected) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
                // Puts the cursor back after the last character, so typing continues at the end
                // after the switch.
                binding.passwordEditText.setSelection(binding.passwordEditText.length())
            }
        }

        binding.forgetPasswordTextView.setOnClickListener(
            ForgetRouteClickListener(2)
        )

        binding.passwordLoginTextView.setOnClickListener(
            ClickDispatcher(this, 22)
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, and results that are not RESULT_OK, go straight to the super call.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            val countryInfo: CountryInfo? = data?.let {
                // Android 13 added the typed getParcelableExtra; older versions only offer the
                // deprecated untyped form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // 适用于 Android 13 及以上
                    it.getParcelableExtra("selectedCountry", CountryInfo::class.java)
                } else {
                    // 适用于 Android 12 及以下
                    @Suppress("DEPRECATION")
                    it.getParcelableExtra<CountryInfo>("selectedCountry")
                }
            }

            // A result without a selectedCountry extra is only logged, and the current country is
            // kept.
            if (countryInfo == null) {
                LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
            } else {
                LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
                // Stored in _countryInfo, after which refreshCountry redraws the code text and the
                // flag.
                this@PhoneNumberLoginActivity._countryInfo = countryInfo
                refreshCountry()
            }
        }
        // Reached for every request code, after any country update above.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = PhoneNumberLoginBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Redrawn on every resume, so the code and flag follow countryInfo even if it changed
        // while the screen was hidden.
        refreshCountry()
    }

    override val pageType: PageType get() = PageType.PhoneLogin

    fun refreshCountry() {
        binding.phoneCountryCodeTextView.text =
            String.format(Locale.getDefault(), "%s%s", "+", countryInfo.countryCode)
        // Coil loads the flag asynchronously into the view from countryIcon.
        binding.phoneCountryFlagImageView.load(countryInfo.countryIcon)
    }

    override fun isNotAllowPlayLORRADORGameBGM(): Boolean {
        return true
    }
}
