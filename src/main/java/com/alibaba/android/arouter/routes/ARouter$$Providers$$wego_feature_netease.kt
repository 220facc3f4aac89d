/*
 * Registers one provider entry mapping a service name string to NetEaseServiceProviderImpl, at
 * /netease/service/unreadMsg in group netease.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.elronor.wego_netease.service.NetEaseServiceProviderImpl

class `ARouter$$Providers$$wego_feature_netease` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // Returns quietly when given no map.
        if (null == providers) return
        // The first segment of the path matches the group name, netease; put overwrites an
        // existing entry with this key.
        providers["com.elronor.wego_component.service.netease.NetEaseServiceProvider"] = RouteMeta.build(
            RouteType.PROVIDER, NetEaseServiceProviderImpl::class.java,
            "/netease/service/unreadMsg", "netease", null, -1, -2147483648
        )
    }
}
