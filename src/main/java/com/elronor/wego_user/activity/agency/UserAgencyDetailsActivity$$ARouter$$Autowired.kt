package com.elronor.wego_user.activity.agency

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider
import com.elronor.wego_core.agency.Agency

/**
 * Fills UserAgencyDetailsActivity's @Autowired fields: the agency the list or the home screen put
 * in the intent, and the room-frame service provider.
 */
public class `UserAgencyDetailsActivity$$ARouter$$Autowired` : ISyringe {
  public override fun inject(target: Any?) {
    val substitute: UserAgencyDetailsActivity = target as? UserAgencyDetailsActivity
      ?: throw IllegalStateException("The target that needs to be injected must be UserAgencyDetailsActivity, please check your code!")
    substitute.getIntent()?.getParcelableExtra<Agency>("agency")?.let { substitute._agency = it }
    substitute._roomFrameServiceImpl = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java)
  }
}
