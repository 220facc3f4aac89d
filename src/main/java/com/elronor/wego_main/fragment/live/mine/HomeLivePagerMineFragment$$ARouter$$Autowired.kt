/*
 * Fills HomeLivePagerMineFragment's room-frame service from ARouter: a caller passes the fragment
 * to inject, which looks the provider up by its interface and assigns it.
 */
package com.elronor.wego_main.fragment.live.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

class `HomeLivePagerMineFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Anything other than a HomeLivePagerMineFragment, including null, throws
        // IllegalStateException here.
        val substitute = target as? HomeLivePagerMineFragment
            ?: throw IllegalStateException(
                "The target that needs to be injected must be HomeLivePagerMineFragment, " +
                        "please check your code!"
            )
        // The non-null cast fails if ARouter returns no provider. In that case the lateinit field
        // stays unset.
        substitute._roomFrameServiceProvider = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
    }
}
