/*
 * Builds the settings screen, wires each row to a click handler and shows the current environment
 * context. onBindView inflates the layout and keeps the binding, and initiate reads that binding
 * to set up the toolbar back button and the rows, so onBindView must run first. Each row gets
 * either a ForgetRouteClickListener or a SettingsClickListener that holds this activity, and each
 * listener gets its own number. onAccLogoutResult, a callback from IUserSettingsMvpView, sends the
 * user to the login route.
 */
package com.elronor.wego_setting.activity.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.ext.visible
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.env.Env
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import app.ui.binding.UserSettingBinding
import dagger.hilt.android.AndroidEntryPoint
import mvp.BindPresenter

@BindPresenter(value = UserSettingsPresenter::class)
@Route(path = "/settings/activity/settings")
@AndroidEntryPoint
class SettingsActivity :
    Hilt_SettingsActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView {
    /**
     * Set only in onBindView; reading it before then throws, because it is lateinit.
     */
    lateinit var _binding: UserSettingBinding

    override fun onBindView(layoutInflater: LayoutInflater): View {
        val binding = UserSettingBinding.inflate(layoutInflater)
        _binding = binding
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {
        backBtn(_binding.toolbar)
        _binding.accountAndSecurityTextView.setOnClickListener(
            ForgetRouteClickListener(
                10
            )
        )
        _binding.languageTextView.setOnClickListener(ForgetRouteClickListener(11))
        _binding.clearCacheTextView.setOnClickListener(SettingsClickListener(this, 0))
        _binding.aboutTextView.setOnClickListener(ForgetRouteClickListener(12))
        _binding.privacyPolicyTextView.setOnClickListener(ForgetRouteClickListener(13))
        _binding.termsOfServiceTextView.setOnClickListener(
            ForgetRouteClickListener(
                14
            )
        )
        _binding.laboratoryLayout.setOnClickListener(SettingsClickListener(this, 1))
        _binding.logoutTextView.setOnClickListener(SettingsClickListener(this, 2))
        _binding.deleteAccountTextView.setOnClickListener(
            ForgetRouteClickListener(
                15
            )
        )
        // The laboratory row keeps its listener but is hidden here, so it cannot be tapped.
        _binding.laboratoryLayout.visible(false)

        val currentContext: String = Env.instance.currentContext
        _binding.contextTextView.text = currentContext
    }

    override fun onAccLogoutResult() {
        // CLEAR_TASK combined with NEW_TASK empties the back stack, so pressing Back on the login
        // screen cannot return to settings.
        ARouter.getInstance()
            .build("/login/activity/main")
            .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            .navigation()
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
