/*
 * Copies position and bannerList from GamesBottomSheetDialogFragment's arguments. With no
 * arguments or a missing key, the field keeps its current value. Any other target type throws
 * IllegalStateException.
 */
package com.elronor.wego_web.dialog

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.frame.bean.BannerActivityQuery
import java.io.Serializable

class `GamesBottomSheetDialogFragment$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? GamesBottomSheetDialogFragment
      ?: throw IllegalStateException("The target that needs to be injected must be GamesBottomSheetDialogFragment, please check your code!")
    val savedInstance = substitute.arguments
    savedInstance?.run {
      substitute.position= getInt("position", substitute.position)
    }
    // The room's banner row hands the list on as a parcelable array.
    substitute.arguments?.getParcelableArray("bannerList")?.map { it as BannerActivityQuery }?.toTypedArray()?.let {
      substitute.bannerList = it
    }
  }
}
