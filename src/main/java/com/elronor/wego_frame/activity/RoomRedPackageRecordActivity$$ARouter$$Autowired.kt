/*
 * Fills RoomRedPackageRecordActivity.redPackageInfo from the "redPackageInfo" Parcelable extra. A
 * target of any other type raises IllegalStateException.
 */
package com.elronor.wego_frame.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_core.redpacket.RedPackageInfo

class `RoomRedPackageRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as? RoomRedPackageRecordActivity
            ?: throw IllegalStateException(
                "The target that needs to be injected must be RoomRedPackageRecordActivity, please check your code!"
            )
        substitute
            .let { instance ->
                instance.intent?.getParcelableExtra<RedPackageInfo>("redPackageInfo")?.also {
                    instance.redPackageInfo = it
                }

            }
    }
}
