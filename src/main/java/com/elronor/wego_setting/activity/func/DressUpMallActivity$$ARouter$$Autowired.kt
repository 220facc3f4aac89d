package com.elronor.wego_setting.activity.func

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `DressUpMallActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type fails fast with IllegalStateException.
        val substitute = target as? DressUpMallActivity
            ?: throw IllegalStateException("The target that needs to be injected must be DressUpMallActivity, please check your code!")
        // A missing or null "mallType" keeps the headwear mall.
        substitute.mallType = substitute.intent?.extras?.getString("mallType") ?: substitute.mallType
    }
}
