/*
 * Fills a WalletBillListDetailsActivity from its launch intent. billType is set only when the
 * "billType" extra exists and is non-null, and recordPage only when a Parcelable "recordPage"
 * extra is found. If either is missing, that lateinit field stays unset. A target of any other
 * type throws IllegalStateException.
 */
package com.elronor.wego_wallet.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.wallet.bean.RecordPage

// ARouter finds this injector by its class name.
class `WalletBillListDetailsActivity$$ARouter$$Autowired` : ISyringe {
  private var serializationService: SerializationService? = null

  override fun inject(target: Any?) {
    serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val targetActivity = target as? WalletBillListDetailsActivity
        ?: throw IllegalStateException("The target that needs to be injected must be WalletBillListDetailsActivity, please check your code!")

    targetActivity.intent?.run {
      extras?.apply {
        if (containsKey("billType")) {
          getString("billType")?.let { targetActivity.billType = it }
        }
      }
    }

    targetActivity.intent?.getParcelableExtra<RecordPage>("recordPage")?.let {
      targetActivity.recordPage = it
    }
  }
}
