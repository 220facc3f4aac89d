package com.elronor.wego_main.fragment.live.index

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

class `HomeLivePagerFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? HomeLivePagerFragment
            ?: throw IllegalStateException("The target that needs to be injected must be HomeLivePagerFragment, please check your code!")
        // The room service is looked up by its type on every inject.
        substitute.roomFrameService = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
    }
}
