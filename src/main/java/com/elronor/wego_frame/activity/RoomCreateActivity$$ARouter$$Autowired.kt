/*
 * Prepares a RoomCreateActivity before use. It fetches ARouter's serialization service, checks
 * that the target is a RoomCreateActivity, and fills that activity's room frame service field from
 * ARouter's service lookup.
 */
package com.elronor.wego_frame.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

// Injects the @Autowired fields of RoomCreateActivity; ARouter finds this class by its name
class `RoomCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? RoomCreateActivity ?: throw IllegalStateException(
            "The target that needs to be injected must be RoomCreateActivity, please check your code!"
        )
        // The cast needs a non-null provider from the lookup, so a null result throws here instead
        // of leaving the lateinit field unset.
        substitute._roomFrameServiceProvider =
            ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
    }
}
