/*
 * Copies the routed preload model into RoomFrameActivity. Inject looks up SerializationService,
 * then reads the "roomInfoPreloadModel" parcelable extra from the target's intent into
 * _preloadModel; any other target type throws.
 */
package com.elronor.wego_frame.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.frame.bean.RoomInfoPreloadModel

// ARouter 按类名查找此注入器
class `RoomFrameActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)

        if (target is RoomFrameActivity) {
            target.apply {
                intent?.run {
                    // A missing or null extra leaves _preloadModel unchanged, so after the first
                    // injection it stays uninitialized and readers must check isInitialized.
                    getParcelableExtra<RoomInfoPreloadModel?>("roomInfoPreloadModel")?.apply {
                        _preloadModel = this
                    }
                }
            }
        } else {
            throw IllegalStateException("The target that needs to be injected must be RoomFrameActivity, please check your code!")
        }
    }
}
