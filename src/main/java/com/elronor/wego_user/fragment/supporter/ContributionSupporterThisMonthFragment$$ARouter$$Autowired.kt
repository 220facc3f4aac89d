package com.elronor.wego_user.fragment.supporter

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `ContributionSupporterThisMonthFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? ContributionSupporterThisMonthFragment
    val `ele$$` = substitute ?: throw IllegalStateException("The target that needs to be injected must be ContributionSupporterThisMonthFragment, please check your code!")
    `ele$$`.sendGiftType = `ele$$`.arguments?.getBoolean("isSendGiftType", `ele$$`.sendGiftType) ?: `ele$$`.sendGiftType
    `ele$$`.arguments?.apply {
      if (containsKey("userId" )) {
        getString("userId")?.let { `ele$$`.userId = it }
      }
    }
  }
}
