/*
 * Copies route arguments from the fragment's Bundle into sendGiftType and _userId, and rejects any
 * target that is not ContributionSupporterThisWeekFragment.
 */
package com.elronor.wego_user.fragment.supporter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ContributionSupporterThisWeekFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ContributionSupporterThisWeekFragment? ?: throw IllegalStateException(
        "The target that needs to be injected must be ContributionSupporterThisWeekFragment, please check your code!")
    substitute.apply {
      arguments?.let {
        // The current field value is the default, so a missing key keeps false.
        substitute.sendGiftType = it.getBoolean("isSendGiftType", substitute.sendGiftType)
      }
      // _userId is assigned only when the key exists and its string is non-null.
      arguments?.takeIf {
        it.containsKey("userId")
      }?.let {
        it.getString("userId" ) 
      }?.let {
        substitute._userId = it
      }
    }

  }
}
