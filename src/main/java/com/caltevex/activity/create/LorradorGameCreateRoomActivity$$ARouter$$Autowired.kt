/*
 * Copies a create-room screen's launch extras into its fields when ARouter injects it. The
 * "selectGameType" extra is used only when it is present and is a GameType. The "isChangeMode"
 * flag is also copied, and any other target type is rejected.
 */
package com.caltevex.activity.create

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.lorrador.bean.GameType

/**
 * Copies ARouter extras into a LorradorGameCreateRoomActivity (the game to open on, change mode).
 */
class `LorradorGameCreateRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? LorradorGameCreateRoomActivity
            ?: throw IllegalStateException("The target that needs to be injected must be LorradorGameCreateRoomActivity, please check your code!")
        (substitute.intent?.getSerializableExtra("selectGameType") as? GameType)?.let { substitute.gameType = it }
        // The field's current value serves as the default, so a missing extra or a null intent
        // leaves changeMode unchanged.
        substitute.changeMode = substitute.intent?.getBooleanExtra("isChangeMode", substitute.changeMode) ?: substitute.changeMode
    }
}
