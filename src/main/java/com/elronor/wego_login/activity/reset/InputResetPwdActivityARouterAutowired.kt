/*
 * Fills InputResetPwdActivity's routed fields from its launching intent. inputPhone and smsCode
 * are read as strings from the extras, and countryInfo as a Parcelable. A value is written only
 * when it is present and non-null, so a missing inputPhone or countryInfo leaves that lateinit
 * field unset.
 */
package com.elronor.wego_login.activity.reset

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.country.CountryInfo

// ARouter looks this class up by name.
class `InputResetPwdActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        // Looked up again on every inject call and kept in the field.
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // Any other target type fails fast with IllegalStateException rather than a cast error.
        val substitute = target as? InputResetPwdActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be InputResetPwdActivity, please check your code!"
            )

        val phoneExtras = substitute.intent?.extras
        if (phoneExtras != null && phoneExtras.containsKey("inputPhone")) {
            phoneExtras.getString("inputPhone")?.let {
                substitute.inputPhone = it
            }
        }

        substitute.intent?.getParcelableExtra<CountryInfo>("countryInfo")?.let {
            substitute.countryInfo = it
        }

        val smsExtras = substitute.intent?.extras
        if (smsExtras != null && smsExtras.containsKey("smsCode")) {
            smsExtras.getString("smsCode")?.let {
                substitute.smsCode = it
            }
        }
    }
}
