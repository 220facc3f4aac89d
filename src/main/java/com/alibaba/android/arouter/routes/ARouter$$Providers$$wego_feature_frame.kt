/*
 * Registers one provider entry, mapping a service name string to RoomFrameServiceImpl under path
 * /frame/service/impl in group frame.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.elronor.wego_frame.service.RoomFrameServiceImpl

class `ARouter$$Providers$$wego_feature_frame` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // With a null map nothing is registered and no error is raised.
        if (null == providers) return
        // Put replaces any entry already stored under this key.
        providers["com.elronor.wego_component.service.frame.RoomFrameServiceProvider"] = RouteMeta.build(
            RouteType.PROVIDER, RoomFrameServiceImpl::class.java, "/frame/service/impl", "frame",
            null, -1, -2147483648
        )
    }
}
