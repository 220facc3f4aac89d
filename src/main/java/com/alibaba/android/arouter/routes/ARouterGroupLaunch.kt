/*
 * Registers the launch group's only route, mapping /launch/init/activity to SplashActivity with no
 * extras, unless the table passed in is null.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_launch.activity.SplashActivity

class `ARouter$$Group$$launch`: IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    atlas["/launch/init/activity"] = RouteMeta.build(RouteType.ACTIVITY, SplashActivity::class.java, "/launch/init/activity", "launch", null, -1, Integer.MIN_VALUE)
  }
}
