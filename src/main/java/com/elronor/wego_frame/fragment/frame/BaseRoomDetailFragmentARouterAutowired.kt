/*
 * Serves as ARouter's ISyringe injector for BaseRoomDetailFragment. inject looks up the
 * serialization service, checks the target's type, and then fills the fragment's
 * _roomFrameServiceProvider through ARouter navigation.
 */
package com.elronor.wego_frame.fragment.frame

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

// region BaseRoomDetailFragment$$ARouter$$Autowired
// ARouter finds this injector through its class name.
class `BaseRoomDetailFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    // A null target or any non-BaseRoomDetailFragment target throws IllegalStateException, after
    // the serialization lookup has already run.
    val substitute = target as? BaseRoomDetailFragment<*, *>
      ?: throw IllegalStateException(
        "The target that needs to be injected must be BaseRoomDetailFragment, please check your code!"
      )
    // The non-null cast throws if navigation returns null.
    substitute._roomFrameServiceProvider = ARouter.getInstance()
      .navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
  }
}
// endregion
