/*
 * Copies the fragment's arguments into its two @Autowired fields, using the same keys that the
 * ARouter routes in ContributionSupporterFragment.initiate attach.
 */
package com.elronor.wego_user.activity.supporter

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContributionSupporterFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type, including null, throws before a field is touched.
        val t: ContributionSupporterFragment =
            target as? ContributionSupporterFragment
                ?: throw IllegalStateException(
                    "The target that needs to be injected must be ContributionSupporterFragment, please check your code!"
                )
        val bundle: BaseBundle? = t.arguments
        if (bundle != null) {
            // _userId is set only when the key exists and holds a non-null string; otherwise it
            // stays uninitialized.
            if (bundle.containsKey("userId")) {
                val userId = bundle.getString("userId")
                if (userId != null) {
                    t._userId = userId
                }
            }
        }
        if (bundle != null) {
            // A missing key keeps the field's current value, which starts as false.
            t.isSendGiftType = bundle.getBoolean("isSendGiftType", t.isSendGiftType)
        }
    }
}
