/*
 * Copies the launching intent's "loginMethod" string extra into
 * LoginTroubleFeedbackActivity.loginMethod when ARouter injects the activity. If the key is
 * missing or its value is null, the field keeps its default "Invalid". A target of any other type
 * gets an IllegalStateException.
 */
package com.elronor.wego_login.activity.feedback

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `LoginTroubleFeedbackActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute = target as? LoginTroubleFeedbackActivity
      ?: throw IllegalStateException("The target that needs to be injected must be LoginTroubleFeedbackActivity, please check your code!")
    val intent = substitute.intent
    intent?.extras?.apply {
      if (containsKey("loginMethod")) {
        val loginMethod = getString("loginMethod")
        if (loginMethod != null) {
          substitute.loginMethod = loginMethod
        }
      }
    }
    if (substitute.loginMethod == null) {
      Log.e("ARouter::", "The field 'loginMethod' in class 'LoginTroubleFeedbackActivity' is\n          null!")
    }
  }
}
