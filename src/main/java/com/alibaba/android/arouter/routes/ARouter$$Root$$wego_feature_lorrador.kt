package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$wego_feature_lorrador` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        if (null == routes) return
        // Matches group "lorrador" used by the game service provider's path.
        routes["lorrador"] = `ARouter$$Group$$lorrador`::class.java
    }
}
