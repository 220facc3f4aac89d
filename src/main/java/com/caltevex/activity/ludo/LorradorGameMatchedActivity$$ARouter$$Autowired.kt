/*
 * Copies the "SUDLaunchInfo" parcelable from the target activity's launch intent into its
 * _sudLaunchInfo field when ARouter injection runs. A target of any other type throws
 * IllegalStateException, and a missing intent or extra leaves the lateinit field unassigned.
 */
package com.caltevex.activity.ludo

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.lorrador.bean.SUDPrepareInfo

class `LorradorGameMatchedActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(`object`: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val target: LorradorGameMatchedActivity = `object` as? LorradorGameMatchedActivity ?:  throw IllegalStateException("The target that needs to be injected must be LorradorGameMatchedActivity, please check your code!")
    val substitute = target.getIntent()
    substitute?.run {
      val sudLaunchInfo = substitute.getParcelableExtra<SUDPrepareInfo>("SUDLaunchInfo")
      // Assigns only a non-null extra, so an absent one keeps whatever the field already held.
      if (null != sudLaunchInfo) { 
        target._sudLaunchInfo = sudLaunchInfo
      }
    }
  }
}
