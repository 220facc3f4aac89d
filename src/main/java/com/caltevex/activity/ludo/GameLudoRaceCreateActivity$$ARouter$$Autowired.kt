/*
 * Copies a Ludo race-create screen's two launch flags, "SoloType" and "isBattleMode", from its
 * intent into its fields when ARouter injects it. Any other target type is rejected with an
 * IllegalStateException.
 */
package com.caltevex.activity.ludo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies ARouter extras into a GameLudoRaceCreateActivity (two or four players, battle or entertainment).
 */
class `GameLudoRaceCreateActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? GameLudoRaceCreateActivity
            ?: throw IllegalStateException("The target that needs to be injected must be GameLudoRaceCreateActivity, please check your code!")
        // Each field's own value is the default, so a missing extra or a null intent keeps that
        // value.
        substitute.soloType = substitute.intent?.getBooleanExtra("SoloType", substitute.soloType) ?: substitute.soloType
        substitute.battleMode = substitute.intent?.getBooleanExtra("isBattleMode", substitute.battleMode) ?: substitute.battleMode
    }
}
