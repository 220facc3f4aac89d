/*
 * Fills ShareMvpModel's service field through ARouter's lookup by interface type. A target of
 * another type throws IllegalStateException, and a null lookup fails at the non-null cast.
 */
package com.elronor.wego_component.share.mvp

import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.netease.NetEaseServiceProvider

class `ShareMvpModel$$ARouter$$Autowired` : ISyringe {

    override fun inject(target: Any?) {
        val substitute = target as? ShareMvpModel ?: throw IllegalStateException("The target that needs to be injected must be ShareMvpModel, please check your code!")
        substitute._netEaseServiceProvider = ARouter.getInstance().navigation(NetEaseServiceProvider::class.java) as NetEaseServiceProvider
    }
}
