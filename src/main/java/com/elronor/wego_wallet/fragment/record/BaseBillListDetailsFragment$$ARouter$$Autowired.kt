/*
 * Fills billType and recordPage on a BaseBillListDetailsFragment from its arguments Bundle when
 * ARouter calls inject through ISyringe.
 */
package com.elronor.wego_wallet.fragment.record

import android.os.Bundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.wallet.bean.RecordPage

class `BaseBillListDetailsFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    // Copies the route arguments into the fragment's fields.
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        // Any other target type, including null, fails immediately with IllegalStateException.
        val substitute: BaseBillListDetailsFragment<*, *, *> = target as? BaseBillListDetailsFragment<*, *, *>
            ?: throw IllegalStateException("The target that needs to be injected must be BaseBillListDetailsFragment, please check your code!")
        val argument: Bundle? = substitute.arguments
        argument?.let {
            // If the key is missing or its value is null, billType stays unset, and a later read
            // of that lateinit field throws UninitializedPropertyAccessException.
            if (it.containsKey("billType")) {
                it.getString("billType")?.run {
                    substitute.billType = this
                }
            }
        }
        substitute.arguments?.run {
            // Likewise, a missing or null "recordPage" parcelable leaves recordPage uninitialized.
            this.getParcelable<RecordPage>("recordPage")?.run {
                substitute.recordPage = this
            }
        }
    }
}
