/*
 * Maps the group name webView to the class that loads that group's routes.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.alibaba.android.arouter.facade.template.IRouteRoot

class `ARouter$$Root$$wego_feature_web` : IRouteRoot {
    override fun loadInto(routes: MutableMap<String, Class<out IRouteGroup>>?) {
        // A null map is skipped without error.
        if (null == routes) return
        // The key is case-sensitive webView, so lookups must match it exactly.
        routes["webView"] = `ARouter$$Group$$webView`::class.java
    }
}
