/*
 * Copies the isFromLorradorGame boolean from the launch extras into a CommonWebViewActivity,
 * falling back to the field's current value when the key is missing. A target of any other type
 * throws IllegalStateException.
 */
package com.elronor.wego_web.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CommonWebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? CommonWebViewActivity
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be CommonWebViewActivity, please check your code!")
    }
    substitute.apply {
      intent?.extras?.run {
        isFromLorradorGame = getBoolean("isFromLorradorGame", isFromLorradorGame)
      }
    }
  }
}
