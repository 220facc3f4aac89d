/*
 * Copies three optional extras from a UserVerifyCodeRequestedActivity's launch intent into its
 * fields, each only when present, so absent ones keep whatever value the field already had.
 */
package com.elronor.wego_user.activity.pwd

import com.alibaba.android.arouter.facade.template.ISyringe
import com.elronor.wego_core.country.CountryInfo

/**
 * Fills UserVerifyCodeRequestedActivity's @Autowired fields from its intent: phoneNumber, type and
 * countryInfo, as ModifyPwdInputActivity and VerifyPhoneNumberActivity's routes put them.
 */
public class `UserVerifyCodeRequestedActivity$$ARouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?) {
    val substitute: UserVerifyCodeRequestedActivity = target as? UserVerifyCodeRequestedActivity
      ?: throw IllegalStateException("The target that needs to be injected must be UserVerifyCodeRequestedActivity, please check your code!")
    // A null intent ends injection with no field set; a null target or one of another type has
    // already thrown just above.
    val intent = substitute.getIntent() ?: return
    intent.getStringExtra("phoneNumber")?.let { substitute.phoneNumber = it }
    intent.getStringExtra("type")?.let { substitute.type = it }
    intent.getParcelableExtra<CountryInfo>("countryInfo")?.let { substitute.countryInfo = it }
  }
}
