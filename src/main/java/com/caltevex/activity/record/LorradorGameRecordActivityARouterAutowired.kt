/*
 * Copies the selectGameType intent extra into a LorradorGameRecordActivity's selectedGameType when
 * ARouter injects into it.
 */
package com.caltevex.activity.record

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.lorrador.bean.GameType

class `LorradorGameRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    /**
     * Throws IllegalStateException when the target is not a LorradorGameRecordActivity.
     */
    override fun inject(target: Any?) {
        // Looked up again on every inject call and stored in the field.
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        var substitute: LorradorGameRecordActivity? = target as? LorradorGameRecordActivity
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be LorradorGameRecordActivity, please check your code!")
        }
        // A null intent, a missing extra or a value that is not a GameType leaves the field
        // unchanged, so the activity keeps its Ludo default.
        substitute.selectedGameType =
            substitute.intent?.getSerializableExtra("selectGameType") as? GameType
                ?: substitute.selectedGameType
    }
}
