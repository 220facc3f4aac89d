/*
 * Copies the boolean extra isFromLorradorGame from a FeedbackActivity's launch intent into its
 * field when ARouter injection runs.
 */
package com.elronor.wego_setting.activity.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FeedbackActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A null target throws like a wrong type, since as? yields null; a null intent or extras
     * bundle leaves the flag as it was.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? FeedbackActivity
            ?: throw IllegalStateException("The target that needs to be injected must be FeedbackActivity, please check your code!")
        // A missing extra keeps the current value (false).
        substitute.isFromLorradorGame = substitute.intent?.extras?.getBoolean("isFromLorradorGame", substitute.isFromLorradorGame) ?: substitute.isFromLorradorGame
    }
}
