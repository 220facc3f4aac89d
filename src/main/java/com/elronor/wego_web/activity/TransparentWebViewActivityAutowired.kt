/*
 * Copies aspectRatio from TransparentWebViewActivity's launch intent extras. With no extras or no
 * "aspectRatio" key, the field keeps its current value. Any other target type throws
 * IllegalStateException.
 */
package com.elronor.wego_web.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TransparentWebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? TransparentWebViewActivity
      ?: throw IllegalStateException("The target that needs to be injected must be TransparentWebViewActivity, please check your code!")
    val savedInstance = substitute.intent?.extras
    savedInstance?.run {
      substitute.aspectRatio= getFloat("aspectRatio", substitute.aspectRatio)
    }
  }
}
