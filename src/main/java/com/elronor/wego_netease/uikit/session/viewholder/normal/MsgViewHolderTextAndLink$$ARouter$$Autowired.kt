/*
 * Implements ARouter's ISyringe for MsgViewHolderTextAndLink. ARouter.getInstance().inject(this)
 * in that class's init block finds this class by name and calls inject.
 */
package com.elronor.wego_netease.uikit.session.viewholder.normal

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.elronor.wego_component.service.frame.RoomFrameServiceProvider

class `MsgViewHolderTextAndLink$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target makes inject throw IllegalStateException.
        val substitute: MsgViewHolderTextAndLink = target as? MsgViewHolderTextAndLink
                           ?: throw IllegalStateException(
                                   "The target that needs to be injected must be MsgViewHolderTextAndLink, please check your code!"
                           )
        // The `as` cast throws if navigation returns null or an object that is not a
        // RoomFrameServiceProvider.
        substitute._roomFrameServiceImpl = ARouter.getInstance().navigation(RoomFrameServiceProvider::class.java) as RoomFrameServiceProvider
    }

}
