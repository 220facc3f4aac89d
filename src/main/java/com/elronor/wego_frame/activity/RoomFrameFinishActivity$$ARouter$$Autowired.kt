/*
 * Fills RoomFrameFinishActivity's _preloadModel from the launching intent's "preloadModel"
 * Parcelable extra when ARouter injects the activity.
 */
package com.elronor.wego_frame.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel

class `RoomFrameFinishActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target:Any?){
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type fails fast with IllegalStateException instead of being skipped
        // silently.
        val activity = target as? RoomFrameFinishActivity ?: throw IllegalStateException("The target that needs to be injected must be RoomFrameFinishActivity, please check your code!")

        activity.intent?.let { intent ->

            intent.getParcelableExtra<RoomInfoPreloadModel>("preloadModel")?.let {
                // Assigned only when the extra is present; otherwise the lateinit field stays
                // unset, and later reads of it throw.
                activity._preloadModel = it
            }

        }

    }

}
