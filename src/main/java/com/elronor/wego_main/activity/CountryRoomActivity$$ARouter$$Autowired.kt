/*
 * Fills a CountryRoomActivity's routed fields from its launching intent and gives it the room
 * frame service found through ARouter. The inject call has to run on the activity instance before
 * those fields are read.
 */
package com.elronor.wego_main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.main.live.LiveRoomCountry

class `CountryRoomActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? CountryRoomActivity
            ?: throw IllegalStateException("The target that needs to be injected must be CountryRoomActivity, please check your code!")
        // A missing extra keeps the field's current value (no country, not from the more page).
        substitute.intent?.let {
            substitute.country = it.getParcelableExtra<LiveRoomCountry>("country") ?: substitute.country
            substitute.isComeFromCountryMorePage = it.getBooleanExtra("isComeFromCountryMorePage", substitute.isComeFromCountryMorePage)
        }
        // This lookup sits outside the intent block, so the service is assigned even when the
        // activity has no intent.
        substitute.roomFrameServiceProvider = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java)
    }
}
