/*
 * Fills a UserInfoActivity's injected fields through ARouter. The inject method checks the
 * target's type, then copies the "userId" extra from the launching intent, then looks up two
 * service providers by class and assigns them. A missing extra keeps the field's prior value, but
 * a missing service throws.
 */
package com.elronor.wego_user.activity.info

import android.content.Intent
import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_component.service.netease.NetEaseServiceProvider

/**
 * Injects the autowired fields of [UserInfoActivity]; ARouter finds this class by its name.
 */
class `UserInfoActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, fails at once instead of injecting nothing.
        val activity = target as? UserInfoActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be UserInfoActivity, please check your code!",
            )

        val intentIntent: Intent? = activity.intent

        if (intentIntent != null) {
            val extras: BaseBundle? = intentIntent.extras
            // An absent key and a stored null both leave _userId unchanged.
            if (extras != null && extras.containsKey("userId")) {
                val userId = extras.getString("userId")
                if (userId != null) {
                    activity._userId = userId
                }
            }
        }

        // A null lookup throws NullPointerException here, so roomFrameService is never assigned.
        activity._netEaseService =
            ARouter.getInstance().navigation(NetEaseServiceProvider::class.java) as NetEaseServiceProvider?
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type com.elronor.wego_component.service.netease.NetEaseServiceProvider",
                )

        activity.roomFrameService =
            ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider?
                ?: throw NullPointerException(
                    "null cannot be cast to non-null type com.elronor.wego_component.service.frame.RoomFrameServiceProvider",
                )
    }
}
