/*
 * Fills UserSettingsPresenter's @Autowired field for ARouter. inject rejects any other target type
 * with IllegalStateException and sets _netEaseService from ARouter's service lookup.
 */
package com.elronor.wego_component.mvp

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.netease.NetEaseServiceProvider

/**
 * ARouter.inject locates this helper by the target's class name followed by
 * "$$ARouter$$Autowired".
 */
class `UserSettingsPresenter$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? UserSettingsPresenter
      ?: throw IllegalStateException("The target that needs to be injected must be UserSettingsPresenter, please check your code!")
    // The non-null cast throws if navigation returns null or another type, so injection fails
    // instead of leaving the field unset.
    substitute._netEaseService = ARouter.getInstance().navigation(NetEaseServiceProvider::class.java) as NetEaseServiceProvider
  }
}
