/*
 * Copies the string extra billType from a WalletBillMenusActivity's launch intent into its field
 * when ARouter injection runs.
 */
package com.elronor.wego_wallet.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WalletBillMenusActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * A null target throws like a wrong type, since as? yields null; a null intent or extras
     * bundle skips the assignment like a missing key.
     */
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? WalletBillMenusActivity
            ?: throw IllegalStateException("The target that needs to be injected must be WalletBillMenusActivity, please check your code!")
        // A missing or null "billType" leaves billType uninitialized.
        substitute.intent?.extras?.getString("billType")?.let { substitute.billType = it }
    }
}
