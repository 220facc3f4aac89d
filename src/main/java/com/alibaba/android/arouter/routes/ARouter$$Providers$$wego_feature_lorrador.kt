/*
 * Registers one provider entry that maps a service name string to LorradorGameServiceProviderImpl
 * at /lorrador/game/service/provider, in group lorrador.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProviderGroup
import com.caltevex.service.LorradorGameServiceProviderImpl

class `ARouter$$Providers$$wego_feature_lorrador` : IProviderGroup {
    override fun loadInto(providers: MutableMap<String, RouteMeta>?) {
        // A null map is ignored, leaving nothing registered.
        if (null == providers) return
        // Any entry already stored under this key is overwritten; the last two arguments are -1
        // and Int.MIN_VALUE.
        providers["com.elronor.wego_component.service.lorrador.LorradorGameServiceProvider"] = RouteMeta.build(
            RouteType.PROVIDER, LorradorGameServiceProviderImpl::class.java,
            "/lorrador/game/service/provider", "lorrador", null, -1, -2147483648
        )
    }
}
