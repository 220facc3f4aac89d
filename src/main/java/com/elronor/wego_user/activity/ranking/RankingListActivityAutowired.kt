/*
 * Copies the "selectPosition" intent extra into RankingListActivity.selectedPosition when ARouter
 * injects the activity; any other target type throws IllegalStateException.
 */
package com.elronor.wego_user.activity.ranking

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RankingListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? RankingListActivity ?: throw IllegalStateException("The target that needs to be injected must be RankingListActivity, please check your code!")
        substitute.intent?.extras?.let {
            // A missing extra leaves the field unchanged, since its current value is the default;
            // with no extras at all nothing is read.
            substitute.selectedPosition = it.getInt("selectPosition", substitute.selectedPosition)
        }
    }
}
