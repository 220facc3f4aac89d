/*
 * Reads the parcelable "SUDLaunchInfo" extra from a LorradorMiniGameMatchedActivity's intent and
 * assigns it to the activity's sudLaunchInfo field, throwing if handed any other kind of target.
 */
package com.caltevex.activity.matched

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.lorrador.bean.SUDPrepareInfo

class `LorradorMiniGameMatchedActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(vTarget: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java);
        // A null or wrongly typed target fails here through error(), before the intent is read.
        val substitute: LorradorMiniGameMatchedActivity = vTarget as? LorradorMiniGameMatchedActivity
            ?: error("The target that needs to be injected must be LorradorMiniGameMatchedActivity, please check your code!")
        substitute.intent?.apply {
            val sudLaunchInfoResult: SUDPrepareInfo? = getParcelableExtra("SUDLaunchInfo")
            // A missing extra leaves sudLaunchInfo unassigned, so a later read of it throws.
            if (sudLaunchInfoResult != null) {
                substitute.sudLaunchInfo = sudLaunchInfoResult
            }
        }
    }
}
