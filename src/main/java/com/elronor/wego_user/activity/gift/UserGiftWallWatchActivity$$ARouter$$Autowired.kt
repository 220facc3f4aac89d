/*
 * Implements ARouter's ISyringe for UserGiftWallWatchActivity: inject fetches the serialization
 * service, checks the target type and then sets userId from the intent extras.
 */
package com.elronor.wego_user.activity.gift

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Copies the "userId" extra of the launching intent into the activity.
class `UserGiftWallWatchActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails at once with IllegalStateException instead of being skipped.
        val substitute = target as? UserGiftWallWatchActivity ?: throw IllegalStateException("The target that needs to be injected must be UserGiftWallWatchActivity, please check your code!")
        // If there are no extras, the key is absent or its value is null, userId keeps the value
        // it already had.
        substitute.userId = substitute.intent?.extras?.let {
            if (it.containsKey("userId")) {
                it.getString("userId")
            } else null
        } ?: substitute.userId
    }
}
