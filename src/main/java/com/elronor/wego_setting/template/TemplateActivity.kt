/*
 * Declares the routed settings template screen, with UserSettingsPresenter bound as its presenter.
 * It inflates a view binding, keeps it in binding and wires the toolbar's back button.
 */
package com.elronor.wego_setting.template

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.databinding.ActivityLayoutDeleteAccountBinding
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import mvp.BindPresenter

@Route(path = "/settings/activity/template")
@BindPresenter(UserSettingsPresenter::class)
class TemplateActivity : Hilt_TemplateActivity<IUserSettingsMvpView, UserSettingsPresenter>(), IUserSettingsMvpView{
    lateinit var binding: ActivityLayoutDeleteAccountBinding
    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ActivityLayoutDeleteAccountBinding.inflate(layoutInflater)
        return binding.root
    }
    /**
     * Reads binding, so onBindView must already have run; otherwise the lateinit property throws.
     */
    override fun initiate(savedInstanceState: Bundle?) {
        backBtn(binding.toolbar)
    }
}
