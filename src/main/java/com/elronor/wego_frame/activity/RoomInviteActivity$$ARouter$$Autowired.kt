/*
 * Copies the routed "micPosition" extra into a RoomInviteActivity. A target of any other type
 * raises IllegalStateException, and a missing key keeps the field's current value.
 */
package com.elronor.wego_frame.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RoomInviteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast runs after the SerializationService lookup, so the lookup happens even when the
        // target is rejected.
        val substitute = target as? RoomInviteActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be RoomInviteActivity, please check your code!"
            )
        // Without an intent or extras bundle, micPosition keeps its -2 default.
        substitute
            .let { instance ->
                instance.intent?.extras?.let { bundle ->
                    instance.micPosition = bundle.getInt("micPosition", instance.micPosition)
                }
            }
    }
}
