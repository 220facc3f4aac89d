/*
 * Copies launch extras into a BaseWebViewActivity: webUrl is set only when the key is present and
 * its string is non-null, and titleType uses the field's current value as its default, so a
 * missing key leaves either field unchanged. A target of any other type throws
 * IllegalStateException.
 */
package com.elronor.wego_web.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `BaseWebViewActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? BaseWebViewActivity<*, *>
    if (substitute == null) {
      throw IllegalStateException("The target that needs to be injected must be BaseWebViewActivity, please check your code!")
    }
    substitute.apply {
      intent?.extras?.run {
        if (containsKey("webUrl")) {
          getString("webUrl")?.let { webUrl = it }
        }
      }
      intent?.extras?.run {
        titleType = getInt("titleType", titleType)
      }
    }
  }
}
