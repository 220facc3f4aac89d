/*
 * Maps the group name user to the class that loads that group's routes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$wego_feature_user` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        // A null map is skipped without error.
        if (null == routes) return
        // Replaces any class already stored under user.
        routes["user"] = `ARouter$$Group$$user`::class.java
    }
}
