/*
 * Injector for StarLightGiftBannerView's @Autowired field, run by ARouter when the banner calls
 * inject on itself. inject first looks up the SerializationService. Any target that is not a
 * StarLightGiftBannerView raises IllegalStateException. The banner then gets the
 * RoomFrameServiceProvider resolved through ARouter navigation.
 */
package com.elronor.wego_frame.widget.lucky

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

class `StarLightGiftBannerView$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? StarLightGiftBannerView
            ?: throw IllegalStateException("The target that needs to be injected must be StarLightGiftBannerView, please check your code!")

        // A non-null cast, so a navigation result that is not a RoomFrameServiceProvider fails
        // here.
        substitute.roomFrameServiceImpl =
            ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
    }
}
