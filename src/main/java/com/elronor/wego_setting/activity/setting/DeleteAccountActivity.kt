/*
 * Builds the account deletion screen from a view binding and attaches click handlers to its
 * controls. onBindView inflates and stores the binding, and initiate then reads it, so onBindView
 * must run first. Presenter binding comes from the annotations rather than code here.
 */
package com.elronor.wego_setting.activity.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.databinding.ActivityLayoutDeleteAccountBinding
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_login.activity.forget.ForgetRouteClickListener
import com.elronor.wego_main.widget.live.ViewClickHandler
import mvp.BindPresenter

/**
 * 注销账号
 */

@Route(path = "/settings/activity/delete/account")
@BindPresenter(UserSettingsPresenter::class)
class DeleteAccountActivity :
    Hilt_DeleteAccountActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView {

    companion object {
        const val defaultResult = 0
    }

    override fun initiate(savedInstanceState: Bundle?) {
        _binding.apply {
            this@DeleteAccountActivity.backBtn(toolbar)
            // The agree icon and the read-and-agree link share one listener type, each given its
            // own code.
            agreeImageView.setOnClickListener(ForgetRouteClickListener(8))
            // Only the confirm button's handler receives this activity itself.
            confirmTextView.setOnClickListener(ViewClickHandler(this@DeleteAccountActivity, 6))
            readAndAgreeLink.setOnClickListener(ForgetRouteClickListener(9))
        }
    }

    /**
     * Reading this before onBindView assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var _binding : ActivityLayoutDeleteAccountBinding

    /**
     * Returns the inflated root as the screen's view.
     */
    override fun onBindView(layoutInflater: LayoutInflater): View {
        _binding = ActivityLayoutDeleteAccountBinding.inflate(layoutInflater)
        return _binding.root
    }

}
