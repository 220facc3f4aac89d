/*
 * Copies the "backpackType" string from a DressUpBackpackFragment's arguments bundle into its
 * backpackType property when ARouter injects the fragment. Any other target type throws
 * IllegalStateException. A missing key or a null value leaves the property untouched.
 */
package com.elronor.wego_setting.func

import android.os.BaseBundle
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DressUpBackpackFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as? DressUpBackpackFragment ?: throw IllegalStateException(
            "The target that needs to be injected must be DressUpBackpackFragment, please check your code!")
        val extras: BaseBundle? = substitute.arguments
        // If the key is absent, the lateinit backpackType stays unset, and the fragment's first
        // read of it throws UninitializedPropertyAccessException.
        if (extras != null && extras.containsKey("backpackType")) {
            val attr = extras.getString("backpackType")
            if (attr != null) {
                substitute.backpackType = attr
            }
        }
    }
}
