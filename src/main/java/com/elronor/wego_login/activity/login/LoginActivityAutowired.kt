/*
 * Copies three boolean intent extras into a LoginActivity: isKickOff into kickedOff,
 * isForceOffline into forceOffline and isDeleteAccount into accountDeleted. Each read re-fetches
 * the intent and uses the field's current value as the default, so a missing key leaves that field
 * unchanged.
 */
package com.elronor.wego_login.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Anything other than a LoginActivity, including null, raises IllegalStateException before
        // any field is touched.
        val substitute: LoginActivity = (`object` as? LoginActivity)
            ?: throw IllegalStateException("The target that needs to be injected must be LoginActivity, please check your code!")
        val intent: android.content.Intent? = substitute.getIntent()
        if (null != intent) {
            val bundle: Boolean? =
                intent.getExtras()?.getBoolean("isKickOff",
                    substitute.kickedOff)
            // The value is null only when the intent has no extras bundle; in that case the field
            // keeps its value.
            if (null != bundle) {
                substitute.kickedOff = bundle
            }
        }
        val intent3: android.content.Intent? = substitute.getIntent()
        if (null != intent3) {
            val bundle2: Boolean? =
                intent3
                    .getExtras()
                    ?.getBoolean("isForceOffline", substitute.forceOffline)
            if (null != bundle2) {
                substitute.forceOffline = bundle2
            }
        }
        val intent2: android.content.Intent? = substitute.getIntent()
        if (null != intent2) {
            val bundle: Boolean? =
                intent2
                    .getExtras()
                    ?.getBoolean("isDeleteAccount", substitute.accountDeleted)

            if (null != bundle) {
                substitute.accountDeleted = bundle
            }
        }
    }
}
