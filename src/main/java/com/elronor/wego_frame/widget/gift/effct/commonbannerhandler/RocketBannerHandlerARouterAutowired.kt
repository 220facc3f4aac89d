/*
 * Injects RocketBannerHandler's service provider through ARouter. inject casts the target, stops
 * on anything that is not a RocketBannerHandler, then looks up RoomFrameServiceProvider and stores
 * it in the handler's serviceProvider field.
 */
package com.elronor.wego_frame.widget.gift.effct.commonbannerhandler

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

class `RocketBannerHandler$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null
  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? RocketBannerHandler
    // A null target also fails the safe cast above, so it reaches this throw as well.
    if (substitute == null) throw IllegalStateException("The target that needs to be injected must be RocketBannerHandler, please check your code!")

    // Throws a NullPointerException when no provider is registered
    val provider: Any? = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java)
    substitute.serviceProvider = provider as RoomFrameServiceProvider
  }

}
