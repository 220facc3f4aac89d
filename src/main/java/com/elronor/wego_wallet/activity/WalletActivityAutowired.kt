/*
 * Copies launch extras into a WalletActivity: "selectPosition" as an Int and "isFromLorradorGame"
 * as a Boolean. Each keeps the field's current value when its key is missing, and nothing changes
 * when there is no intent or no extras. A target of any other type throws IllegalStateException.
 */
package com.elronor.wego_wallet.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `WalletActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val targetActivity = target as? WalletActivity
        ?: throw IllegalStateException("The target that needs to be injected must be WalletActivity, please check your code!")

    targetActivity.intent?.run {
      extras?.apply {
        targetActivity.selectPosition = getInt("selectPosition", targetActivity.selectPosition)
      }
    }

    targetActivity.intent?.run {
      extras?.apply {
        targetActivity.isFromLorradorGame = getBoolean("isFromLorradorGame", targetActivity.isFromLorradorGame)
      }
    }
  }
}
