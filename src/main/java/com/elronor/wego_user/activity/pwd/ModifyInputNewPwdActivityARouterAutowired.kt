/*
 * Copies the three routed extras from the target activity's intent into its fields. phoneNumber
 * and smsCode are assigned only when their key is present with a non-null string. countryInfo is
 * assigned only when a parcelable is found. A missing extra therefore leaves its field at its
 * previous value, which is null by default.
 */
package com.elronor.wego_user.activity.pwd

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.country.CountryInfo

public class `ModifyInputNewPwdActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  public override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: ModifyInputNewPwdActivity? = target as? ModifyInputNewPwdActivity
    // A null target, or a target of another class, fails here before any field is touched.
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be ModifyInputNewPwdActivity, please check your code!")
    }

    val extras: Bundle? = substitute.getIntent()?.getExtras()
    if (extras != null) {
        if (extras.containsKey("phoneNumber")) {
            val phoneNumber: String? = extras.getString("phoneNumber")
            if (phoneNumber != null) {
                substitute.phoneNumber = phoneNumber
            }
        }

    }

    // Unlike the string extras, no containsKey check is made here. A missing key simply yields
    // null.
    val countryInfo: CountryInfo? =
        substitute.getIntent()?.getParcelableExtra("countryInfo")
    if (countryInfo != null) {
        substitute.countryInfo = countryInfo
    }

    val extras0: Bundle? = substitute.getIntent()?.getExtras()
    if (extras0 != null) {
        if (extras0.containsKey("smsCode")) {
            val smsCode: String? = extras0.getString("smsCode")
            if (smsCode != null) {
                substitute.smsCode = smsCode
            }
        }

    }
  }
}
