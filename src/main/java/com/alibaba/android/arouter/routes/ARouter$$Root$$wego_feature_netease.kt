/*
 * Maps the group name netease to the class that loads that group's routes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$wego_feature_netease` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        // A null map is skipped without error.
        if (null == routes) return
        // Replaces any class already stored under netease.
        routes["netease"] = `ARouter$$Group$$netease`::class.java
    }
}
