/*
 * Copies the parcelable "myFeedbackInfo" intent extra into FeedbackDetailActivity.myFeedbackInfo
 * when ARouter injects the activity. inject throws IllegalStateException for any other target
 * type, and if the extra is absent it keeps the property's existing value.
 */
package com.elronor.wego_setting.activity.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.feedback.MyFeedbackInfo

class `FeedbackDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? FeedbackDetailActivity
            ?: throw IllegalStateException("The target that needs to be injected must be FeedbackDetailActivity, please check your code!")
        substitute.myFeedbackInfo = substitute.intent?.getParcelableExtra<MyFeedbackInfo>("myFeedbackInfo")?:substitute.myFeedbackInfo
    }
}
