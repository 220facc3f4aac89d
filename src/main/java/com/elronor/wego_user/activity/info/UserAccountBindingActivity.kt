/*
 * Shows the account binding screen, reachable through the ARouter path in @Route, with Hilt
 * support from its base class. onBindView inflates the layout and stores the binding. initiate
 * reads binding.toolbar for the back button, so it must run after onBindView.
 */
package com.elronor.wego_user.activity.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_component.user.UserPresenter
import dagger.hilt.android.AndroidEntryPoint
import databinding.UserActivityUserAccountBindingBinding
import mvp.BindPresenter

@AndroidEntryPoint
@BindPresenter(UserPresenter::class)
@Route(path = "/user/activity/account/binding")
class UserAccountBindingActivity :
    Hilt_UserAccountBindingActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
    IUserSettingsMvpView {
  /**
   * Assigned only in onBindView; reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var binding: UserActivityUserAccountBindingBinding
  override fun initiate(savedInstanceState: Bundle?) {
    backBtn(binding.toolbar)
  }

  override fun onBindView(layoutInflater: LayoutInflater): View {
    binding = UserActivityUserAccountBindingBinding.inflate(layoutInflater)
    return binding.root
  }

}
