package com.elronor.wego_login.complete

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elronor.wego_core.auth.bean.UserInputPreloadModel

/**
 * Copies the "userInputPreloadModel" extra onto the completion step's model (ARouter injects each
 * class of the screen's hierarchy through its own syringe, so the birth and nick steps get it here).
 */
class `BaseCompleteStepActivity$$ARouter$$Autowired` : ISyringe {
    override fun inject(`object`: Any?) {
        val substitute: BaseCompleteStepActivity = (`object` as? BaseCompleteStepActivity)
            ?: throw IllegalStateException("The target that needs to be injected must be BaseCompleteStepActivity, please check your code!")
        // A missing extra leaves the model unset.
        substitute.intent?.getParcelableExtra<UserInputPreloadModel>("userInputPreloadModel")?.let {
            substitute.userInputPreloadModel = it
        }
    }
}
