/*
 * Copies two arguments from a ContributionSupporterTodayFragment's bundle into its fields, and
 * throws IllegalStateException when inject receives any other object. sendGiftType keeps its
 * current value when the bundle is null or lacks "isSendGiftType".
 */
package com.elronor.wego_user.fragment.supporter

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContributionSupporterTodayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: ContributionSupporterTodayFragment =
            target as? ContributionSupporterTodayFragment ?: throw IllegalStateException(
                "The target that needs to be injected must be ContributionSupporterTodayFragment, please check your code!"
            )
        val ruleExtra: BaseBundle? = substitute.arguments
        substitute.sendGiftType = ruleExtra?.getBoolean("isSendGiftType", substitute.sendGiftType)
            ?: substitute.sendGiftType
        // userId is assigned only when the key exists with a non-null string; otherwise the
        // lateinit field stays unset and a later read throws.
        substitute.arguments?.also { bundle ->
            if (bundle.containsKey("userId")) {
                bundle.getString("userId")?.let { substitute.userId = it }
            }
        }
    }
}
