/*
 * Fills LorradorGameRoomListActivity.gameType from the selectGameType intent extra when ARouter
 * injects the target.
 */
package com.caltevex.activity.list

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.lorrador.bean.GameType

/**
 * Copies ARouter extras into a LorradorGameRoomListActivity.
 */
class `LorradorGameRoomListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        val substitute: LorradorGameRoomListActivity?=
            if (target is LorradorGameRoomListActivity) target
            else null
        // Any other target type, or null, is rejected with an IllegalStateException before the
        // intent is read.
        if (substitute == null) {
            throw IllegalStateException("The target that needs to be injected must be LorradorGameRoomListActivity, please check your code!")
        }
        var gameType: GameType?
        gameType = substitute.intent?.getSerializableExtra("selectGameType") as? GameType
        // A missing intent, a missing extra or a value that is not a GameType gives null through
        // the safe cast, and the field then keeps its previous value.
        if (gameType != null) {
            substitute.gameType = gameType
        }
    }
}
