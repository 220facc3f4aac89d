/*
 * Crystal rules screen at route /settings/activity/task/crystalRules, bound to
 * UserSettingsPresenter. onBindView inflates TaskCenterCrystalRulesBinding and keeps it, and
 * initiate only sets up the toolbar's back button from it.
 */
package com.elronor.wego_setting.activity.func

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.TaskCenterCrystalRulesBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import mvp.BindPresenter

@BindPresenter(UserSettingsPresenter::class)
@Route(path = "/settings/activity/task/crystalRules")
class TaskCenterCrystalRulesActivity() : Hilt_TaskCenterCrystalRulesActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
  IUserSettingsMvpView {
  /**
   * This is lateinit, so any read of it throws until onBindView has assigned it.
   */
  private lateinit var _binding: TaskCenterCrystalRulesBinding

  /**
   * Reads _binding, so it depends on onBindView having run first.
   */
  override fun initiate(savedInstanceState: Bundle?) {
    _binding.toolbar.apply {
      backBtn(this)
    }

  }

  override fun onBindView(layoutInflater: LayoutInflater): View {
    _binding = TaskCenterCrystalRulesBinding.inflate(layoutInflater)
    return _binding.root
  }
}
