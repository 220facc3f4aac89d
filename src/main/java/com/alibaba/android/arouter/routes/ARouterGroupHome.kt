/*
 * Registers the home group's routes into the table ARouter passes to loadInto. Four of the paths
 * open activities, and two yield fragments. A null table makes the method return without adding
 * anything.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_main.activity.CountryRoomActivity
import com.elronor.wego_main.activity.CountrySearchActivity
import com.elronor.wego_main.activity.MainActivity
import com.elronor.wego_main.activity.SearchActivity
import com.elronor.wego_main.fragment.countrysearch.CountryTabFragment
import com.elronor.wego_main.fragment.live.index.HomeLivePagerFragment

class `ARouter$$Group$$home`: IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    atlas ?: return
    // MainActivity declares two extras with different type codes. A caller must put each value
    // under its key with the matching type.
    atlas["/home/activity/pager"] = RouteMeta.build(RouteType.ACTIVITY, MainActivity::class.java, "/home/activity/pager", "home", mapOf("schemePreloadModel" to 10, "showPosition" to 3), -1, Integer.MIN_VALUE)
    // The key is camel-cased but the stored path is lowercase, so lookups must use the key's
    // casing.
    atlas["/home/activity/pager/countryRoom"] = RouteMeta.build(RouteType.ACTIVITY, CountryRoomActivity::class.java, "/home/activity/pager/countryroom", "home", mapOf("country" to 10, "isComeFromCountryMorePage" to 0), -1, Integer.MIN_VALUE)
    atlas["/home/activity/search/country"] = RouteMeta.build(RouteType.ACTIVITY, CountrySearchActivity::class.java, "/home/activity/search/country", "home", null, -1, Integer.MIN_VALUE)
    atlas["/home/activity/search/room"] = RouteMeta.build(RouteType.ACTIVITY, SearchActivity::class.java, "/home/activity/search/room", "home", null, -1, Integer.MIN_VALUE)
    // This is a FRAGMENT route: resolving it returns a new HomeLivePagerFragment instance for the
    // caller to attach, instead of starting an activity.
    atlas["/home/fragment/live/pager"] = RouteMeta.build(RouteType.FRAGMENT, HomeLivePagerFragment::class.java, "/home/fragment/live/pager", "home", null, -1, Integer.MIN_VALUE)
    atlas["/home/fragment/pager/countryTab"] = RouteMeta.build(RouteType.FRAGMENT, CountryTabFragment::class.java, "/home/fragment/pager/countrytab", "home", null, -1, Integer.MIN_VALUE)
  }
}
