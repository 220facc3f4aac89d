/*
 * Mall entry screen at route /settings/activity/mall/entry, bound to UserSettingsPresenter.
 * onBindView inflates SettingMallEntryBinding and stores it. initiate then uses that binding to
 * set the back button and attach NavigationClickListener to the toolbar's right image and to two
 * image views.
 */
package com.elronor.wego_setting.activity.func

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.SettingMallEntryBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.ext.backBtn
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import com.elronor.wego_frame.fragment.frame.NavigationClickListener
import mvp.BindPresenter

@BindPresenter(UserSettingsPresenter::class)
@Route(path = "/settings/activity/mall/entry")
class MallEntryActivity() : Hilt_MallEntryActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
  IUserSettingsMvpView {
  /**
   * This is lateinit, so initiate must run after onBindView has assigned it, or the access throws.
   */
  private lateinit var binding: SettingMallEntryBinding

  companion object {
    const val DEFAULT_MODE = 0
  }

  override fun initiate(savedInstanceState: Bundle?) {
    binding.toolbar.apply {
      backBtn(this)
      // The right toolbar button passes code 12 and the ivRight view to the listener.
      setOnRightImgBtnClickListener(NavigationClickListener(12, ivRight))
    }

    // These views are nullable in the binding, so the listeners (codes 5 and 6) are attached only
    // when the inflated layout contains them.
    binding.headWearImageView?.let { it.setOnClickListener(NavigationClickListener(5, it)) }
    binding.rideImageView?.let { it.setOnClickListener(NavigationClickListener(6, it)) }
  }

  override fun onBindView(layoutInflater: LayoutInflater): View {
    binding = SettingMallEntryBinding.inflate(layoutInflater)
    return binding.root
  }
}
