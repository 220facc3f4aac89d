/*
 * Performs ARouter's field injection for UserStateView: inject resolves NetEaseServiceProvider
 * through ARouter navigation and assigns it to the target's _netEaseService.
 */
package com.elronor.wego_user.widget.state

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.netease.NetEaseServiceProvider

class `UserStateView$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // Any target that is not a UserStateView, including null, fails here with
    // IllegalStateException before anything is assigned.
    val substitute = target as? UserStateView ?:
    throw IllegalStateException("The target that needs to be injected must be UserStateView, please check your code!")
    // The non-null cast means a null navigation result throws instead of leaving the lateinit
    // field unset.
    substitute._netEaseService = (ARouter.getInstance().navigation(NetEaseServiceProvider::class.java) as NetEaseServiceProvider)
  }
}
