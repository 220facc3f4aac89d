/*
 * Last step of profile completion: it collects a nickname and a country, adds them to the shared
 * preload model and submits the model through IUserCore. The country comes back from the country
 * list screen through onActivityResult under request code 10001. It is shown by updateCountryView,
 * which also runs on every onResume. Submitting shows a wait dialog, and the outcome arrives as a
 * UserUpdateEvent through the base class. On success the step opens the home pager and finishes;
 * on failure it shows the error and leaves the user here to try again.
 */
package com.elronor.wego_login.complete

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.widget.doAfterTextChanged
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.lanvovo.core.event.CoreManager
import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.login.LoginPresenter
import com.elronor.wego_core.country.CountryInfo
import com.elronor.wego_core.firebase.FirebaseAnalyticsManager
import com.elronor.wego_core.main.scheme.SchemePreloadModel
import com.elronor.wego_core.user.core.IUserCore
import com.elronor.wego_core.user.event.UserUpdateEvent
import com.elronor.wego_framework.dialog.dismissWaitDialog
import com.elronor.wego_framework.dialog.showWaitDialog
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCompleteInfoStepNickBinding
import com.blankj.utilcode.util.KeyboardUtils
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(LoginPresenter::class)
@Route(path = "/login/activity/nick")
class CompleteInfoStepNickActivity : Hilt_CompleteInfoStepNickActivity() {
    private lateinit var _binding: ActivityCompleteInfoStepNickBinding
    lateinit var _countryInfo: CountryInfo
    override fun initiate(savedInstanceState: Bundle?) {
        super.initiate(savedInstanceState)
        KeyboardUtils.fixSoftInputLeaks(this)
        FirebaseAnalyticsManager.onFirebaseEvent("first_access_nickname_page")
        backBtn(_binding.toolbar)
        _binding.userCountryTextView.setOnClickListener {
            // This request code must match the check in onActivityResult.
            ARouter.getInstance()
                .build("/login/activity/country/list")
                .navigation(this, 10001)
        }
        _binding.nextButton.setOnClickListener {
            // Leading and trailing spaces are removed, so "  Ann " is saved as "Ann".
            userInputPreloadModel.nick =
                _binding.userNickEditText.text?.trim().toString()
            FirebaseAnalyticsManager.onFirebaseEvent("first_nickname_page_next")
            FirebaseAnalyticsManager.onFirebaseEvent("first_title_page_save")
            showWaitDialog()
            LogUtil.d(
                TAG,
                "userInputPreloadModel --> $userInputPreloadModel"
            )
            // This only starts the request; the wait dialog stays up until one of the update hooks
            // dismisses it.
            CoreManager.getCore(IUserCore::class.java)
                .requestedCompleteUserInfo(userInputPreloadModel)
        }
        _binding.userNickEditText.doAfterTextChanged {
            // Whitespace-only text such as "   " disables next.
            _binding.nextButton.isEnabled = !it.isNullOrBlank()
        }
    }

    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityCompleteInfoStepNickBinding.inflate(layoutInflater)
        return _binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the shown country each time the screen comes back, including after the country
        // list returns.
        updateCountryView()
    }

    override fun onUserInfoUpdated(event: UserUpdateEvent) {
        dismissWaitDialog()
        // 去首页
        ARouter
            .getInstance()
            .build("/home/activity/pager")
            .withParcelable("schemePreloadModel", SchemePreloadModel.init())
            .navigation()
        finish()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            // Android 13 added the typed getParcelableExtra; older versions need the deprecated
            // untyped one.
            val result: CountryInfo? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data?.getParcelableExtra("selectedCountry", CountryInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                data?.getParcelableExtra<CountryInfo>("selectedCountry")
            }
            when {
                // A missing selection leaves the previous country and the model unchanged.
                result == null -> {
                    LogUtil.d(TAG, "onActivityResult --> countryInfo == null")
                }

                else -> {
                    LogUtil.d(TAG, "onActivityResult --> countryInfo != null")
                    _countryInfo = result
                    updateCountryView()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onUserInfoUpdateError(event: UserUpdateEvent) {
        toast(event.errorMessage)
        dismissWaitDialog()
    }

    fun updateCountryView() {
        // For a country named Spain with short code ES, the text reads Spain(ES).
        val text = "${_countryInfo.countryName}(${_countryInfo.countryShort})"
        _binding.countryTextView.text = text
        _binding.userCountryFlagImageView.load(_countryInfo.countryIcon)
        // A null short code is stored as an empty string.
        userInputPreloadModel.countryShort = _countryInfo.countryShort ?: ""

    }
}
