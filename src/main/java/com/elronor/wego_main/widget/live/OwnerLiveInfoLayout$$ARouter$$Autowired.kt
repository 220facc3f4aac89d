/*
 * ARouter injector for OwnerLiveInfoLayout. inject throws IllegalStateException unless the target
 * is that layout, then fills its _roomFrameServiceProvider from the router's service lookup.
 */
package com.elronor.wego_main.widget.live

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

class `OwnerLiveInfoLayout$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as? OwnerLiveInfoLayout
            ?: throw IllegalStateException("The target that needs to be injected must be OwnerLiveInfoLayout, please check your code!")
        // The non-null cast throws a NullPointerException if the lookup returns no
        // RoomFrameServiceProvider.
        substitute._roomFrameServiceProvider = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
    }
}
