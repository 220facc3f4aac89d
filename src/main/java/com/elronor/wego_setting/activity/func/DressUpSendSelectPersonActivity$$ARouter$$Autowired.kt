/*
 * Fills a DressUpSendSelectPersonActivity's fields from its launch intent when ARouter injects it.
 * It copies the parcelable "dressUpInfo" extra and the string "dressUpType" extra. Each field is
 * assigned only when its extra is present. A missing extra leaves that lateinit field unset, and
 * reading it later throws UninitializedPropertyAccessException.
 */
package com.elronor.wego_setting.activity.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.dressUp.DressUpInfo

class `DressUpSendSelectPersonActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any target that is not this activity, including null, stops injection with
        // IllegalStateException.
        val substitute = target as? DressUpSendSelectPersonActivity ?: throw IllegalStateException(
            "The target that needs to be injected must be " +
                    "DressUpSendSelectPersonActivity, please check your code!"
        )
        // Keys must match the ones the launcher put into the intent exactly, or the extra reads as
        // null and the field is skipped.
        val dressUpInfo_bind =
            substitute.intent?.getParcelableExtra<DressUpInfo>("dressUpInfo")
        dressUpInfo_bind?.apply {
            substitute.dressUpInfo = dressUpInfo_bind
        }

        val dressUpType: String? =
            substitute.intent?.extras?.getString("dressUpType")
        dressUpType?.let {
            substitute.dressUpType = it
        }
    }
}
