/*
 * VIP center screen at route /settings/activity/vip/center, bound to UserSettingsPresenter. It
 * shows the DressUpMallBinding layout and adds no behaviour of its own.
 */
package com.elronor.wego_setting.activity.func

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.DressUpMallBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.elronor.wego_component.mvp.IUserSettingsMvpView
import com.elronor.wego_component.mvp.UserSettingsPresenter
import mvp.BindPresenter

@BindPresenter(UserSettingsPresenter::class)
@Route(path = "/settings/activity/vip/center")
class VipCenterDetailsActivity() : Hilt_VipCenterDetailsActivity<IUserSettingsMvpView, UserSettingsPresenter>(),
  IUserSettingsMvpView {

  override fun initiate(savedInstanceState: Bundle?) {
  }

  override fun onBindView(layoutInflater: LayoutInflater): View {
    // The binding is not stored, so only the returned root view stays reachable after inflation.
    return DressUpMallBinding.inflate(layoutInflater).root
  }
}
