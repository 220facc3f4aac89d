/*
 * Performs ARouter field injection for BaseRoomDetailsPresenter: inject fetches the serialization
 * service, checks the target type and assigns the NetEaseServiceProvider found by type to
 * _netEaseService.
 */
package com.elronor.wego_component.frame.base

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.netease.NetEaseServiceProvider

class `BaseRoomDetailsPresenter$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        val target = `object` as? BaseRoomDetailsPresenter<*>
            ?: throw IllegalStateException("The target that needs to be injected must be BaseRoomDetailsPresenter, please check your code!")
        // A null navigation result fails this cast with an exception.
        target._netEaseService = ARouter.getInstance().navigation(NetEaseServiceProvider::class.java) as NetEaseServiceProvider
    }
}
