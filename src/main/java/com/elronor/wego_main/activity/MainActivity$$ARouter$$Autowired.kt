/*
 * Fills MainActivity's routed fields from its launching intent and from the router's service
 * registry. inject first casts the target, which fails for any other type. It then copies a
 * non-null schemePreloadModel parcelable and looks up the RoomFrameServiceProvider service. Last,
 * it reads the showPosition int.
 */
package com.elronor.wego_main.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.main.scheme.SchemePreloadModel

class `MainActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? MainActivity
            ?: throw IllegalStateException("The target that needs to be injected must be MainActivity, please check your code!")

        substitute.intent?.let {
            val parcelableExtra = it.getParcelableExtra<SchemePreloadModel>("schemePreloadModel")
            if (parcelableExtra != null) {
                substitute.schemePreloadModel = parcelableExtra
            }
        }

        substitute.roomFrameServiceProvider = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider

        // Passing currentPosition as the default means a missing extra, or a missing intent or
        // extras, leaves the field unchanged; for example, 2 stays 2.
        substitute.currentPosition = substitute.intent?.extras?.getInt("showPosition", substitute.currentPosition) ?: substitute.currentPosition
    }
}
