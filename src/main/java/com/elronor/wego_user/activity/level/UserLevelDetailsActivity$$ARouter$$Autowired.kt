/*
 * Copies the int extra selectPosition from a UserLevelDetailsActivity's launch intent into its
 * field when ARouter injection runs.
 */
package com.elronor.wego_user.activity.level

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserLevelDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A null target throws like a wrong type, because as? yields null; a null intent or extras
     * bundle keeps selectPosition unchanged, as a missing key does.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? UserLevelDetailsActivity
            ?: throw IllegalStateException("The target that needs to be injected must be UserLevelDetailsActivity, please check your code!")
        // A missing extra keeps the first page (0).
        substitute.selectPosition = substitute.intent?.extras?.getInt("selectPosition", substitute.selectPosition) ?: substitute.selectPosition
    }
}
