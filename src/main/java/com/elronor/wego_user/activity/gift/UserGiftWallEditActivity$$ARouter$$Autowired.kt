/*
 * Copies the boolean extra fromUserHomePager from a UserGiftWallEditActivity's launch intent into
 * its field when ARouter injection runs.
 */
package com.elronor.wego_user.activity.gift

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserGiftWallEditActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A null target throws like a wrong type, because as? yields null; a null intent or extras
     * bundle keeps the field's current value, the same as a missing key.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? UserGiftWallEditActivity
            ?: throw IllegalStateException("The target that needs to be injected must be UserGiftWallEditActivity, please check your code!")
        // A missing extra keeps the current value (false).
        substitute.fromUserHomePager = substitute.intent?.extras?.getBoolean("fromUserHomePager", substitute.fromUserHomePager) ?: substitute.fromUserHomePager
    }
}
