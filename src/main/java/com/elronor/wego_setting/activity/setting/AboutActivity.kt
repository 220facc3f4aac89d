/*
 * Shows the about screen: onBindView inflates the layout, then initiate wires the toolbar back
 * button and fills in the app version text. The binding is lateinit, so calling initiate before
 * onBindView would throw UninitializedPropertyAccessException.
 */
package com.elronor.wego_setting.activity.setting

import com.blankj.utilcode.util.AppUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_core.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.ActivityAboutBinding
import mvp.BindPresenter
import java.util.Locale

@AndroidEntryPoint
@BindPresenter(value = UserSettingsPresenter::class)
@Route(path = "/settings/activity/about")
class AboutActivity : Hilt_AboutActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView {
    private lateinit var binding: ActivityAboutBinding
    override fun onBindView(layoutInflater: LayoutInflater): View {
        binding = ActivityAboutBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initiate(bundle: Bundle?) {
        backBtn(binding.toolbar)
        // The version name from AppUtils is inserted into the about_version_name resource string,
        // formatted with the device's default locale.
        val packageVersionName = String.format(Locale.getDefault(), getString(R.string.about_version_name), AppUtils.getAppVersionName())
        binding.versionTextView.text = packageVersionName
    }
}
