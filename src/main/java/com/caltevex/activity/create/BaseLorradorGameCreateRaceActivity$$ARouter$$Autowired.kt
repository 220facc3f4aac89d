/*
 * Fills a create-race screen's gameInfo from its launching intent when ARouter injects it. inject
 * first fetches the serialization service and rejects any target that is not a
 * BaseLorradorGameCreateRaceActivity. It copies the "SUDGameInfo" parcelable only when present, so
 * a missing extra or a null intent keeps the current gameInfo.
 */
package com.caltevex.activity.create

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.lorrador.bean.SUDGameInfo

/**
 * Copies ARouter extras into a game's create-race screen (every subclass: ARouter injects each superclass too).
 */
class `BaseLorradorGameCreateRaceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? BaseLorradorGameCreateRaceActivity
            ?: throw IllegalStateException("The target that needs to be injected must be BaseLorradorGameCreateRaceActivity, please check your code!")
        substitute.intent?.getParcelableExtra<SUDGameInfo>("SUDGameInfo")?.let { substitute.gameInfo = it }
    }
}
