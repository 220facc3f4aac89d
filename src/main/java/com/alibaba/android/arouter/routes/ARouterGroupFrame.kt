/*
 * Registers the routes of the frame group. loadInto writes one RouteMeta per path into the table
 * it is handed, pairing each path with an activity class or, for the service path, a provider
 * class. ARouter later resolves a navigation request by looking the path up in that table, so the
 * map key is the string callers must match. Each RouteMeta also carries the group name, the extras
 * the destination reads with their type codes, a priority of -1 and an extra value of
 * Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_frame.activity.MusicPlayerListActivity
import com.elronor.wego_frame.activity.RoomCreateActivity
import com.elronor.wego_frame.activity.RoomFrameActivity
import com.elronor.wego_frame.activity.RoomFrameAdminListActivity
import com.elronor.wego_frame.activity.RoomFrameBlackListActivity
import com.elronor.wego_frame.activity.RoomFrameEditActivity
import com.elronor.wego_frame.activity.RoomFrameFinishActivity
import com.elronor.wego_frame.activity.RoomFrameReportActivity
import com.elronor.wego_frame.activity.RoomFrameThemeActivity
import com.elronor.wego_frame.activity.RoomFrameThemeEditActivity
import com.elronor.wego_frame.activity.RoomInviteActivity
import com.elronor.wego_frame.activity.RoomRedPackageRecordActivity
import com.elronor.wego_frame.activity.ScanLocalMusicListActivity
import com.elronor.wego_frame.service.RoomFrameServiceImpl

class `ARouter$$Group$$frame`: IRouteGroup {
  override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
    // A null table leaves nothing to fill, so the method returns without registering any route.
    atlas ?: return
    // The map lists the extra keys this screen reads, and ARouter takes each number as the type
    // code for filling in that extra. The key and its code must stay in step with what
    // RoomFrameActivity expects.
    atlas["/frame/activity/room"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameActivity::class.java, "/frame/activity/room", "frame", mapOf("roomInfoPreloadModel" to 10), -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/black"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameBlackListActivity::class.java, "/frame/activity/room/black", "frame", null, -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/create"] = RouteMeta.build(RouteType.ACTIVITY, RoomCreateActivity::class.java, "/frame/activity/room/create", "frame", null, -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/edit"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameEditActivity::class.java, "/frame/activity/room/edit", "frame", null, -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/finish"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameFinishActivity::class.java, "/frame/activity/room/finish", "frame", mapOf("preloadModel" to 10), -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/invite"] = RouteMeta.build(RouteType.ACTIVITY, RoomInviteActivity::class.java, "/frame/activity/room/invite", "frame", mapOf("micPosition" to 3), -1, Integer.MIN_VALUE)
    // The key keeps its capital letters, while the path stored in the meta is lowercased. Lookup
    // goes by key, so callers must request /frame/activity/room/luckyBagRecords with exactly this
    // casing.
    atlas["/frame/activity/room/luckyBagRecords"] = RouteMeta.build(RouteType.ACTIVITY, RoomRedPackageRecordActivity::class.java, "/frame/activity/room/luckybagrecords", "frame", mapOf("redPackageInfo" to 10), -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/manager"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameAdminListActivity::class.java, "/frame/activity/room/manager", "frame", null, -1, Integer.MIN_VALUE)
    // The room edit screen opens the admin and black lists under these paths.
    atlas["/frame/activity/room/managers"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameAdminListActivity::class.java, "/frame/activity/room/managers", "frame", null, -1, Integer.MIN_VALUE)
    // This entry has the same destination as /frame/activity/room/black. There are two keys and
    // two separate RouteMeta objects, and either path opens RoomFrameBlackListActivity. Writing a
    // key that already exists would instead replace the earlier entry.
    atlas["/frame/activity/room/blacklist"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameBlackListActivity::class.java, "/frame/activity/room/blacklist", "frame", null, -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/music"] = RouteMeta.build(RouteType.ACTIVITY, MusicPlayerListActivity::class.java, "/frame/activity/room/music", "frame", null, -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/music/refresh"] = RouteMeta.build(RouteType.ACTIVITY, ScanLocalMusicListActivity::class.java, "/frame/activity/room/music/refresh", "frame", null, -1, Integer.MIN_VALUE)
    // All three report extras share code 8, so ARouter fills each of them in as the same kind of
    // value.
    atlas["/frame/activity/room/report"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameReportActivity::class.java, "/frame/activity/room/report", "frame", mapOf("reportType" to 8, "reportMomentId" to 8, "reportTargetUid" to 8), -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/theme"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameThemeActivity::class.java, "/frame/activity/room/theme", "frame", null, -1, Integer.MIN_VALUE)
    atlas["/frame/activity/room/themeEdit"] = RouteMeta.build(RouteType.ACTIVITY, RoomFrameThemeEditActivity::class.java, "/frame/activity/room/themeedit", "frame", null, -1, Integer.MIN_VALUE)
    // This is a PROVIDER route: resolving this path yields a RoomFrameServiceImpl instance rather
    // than starting a screen. The class must therefore implement ARouter's IProvider.
    atlas["/frame/service/impl"] = RouteMeta.build(RouteType.PROVIDER, RoomFrameServiceImpl::class.java, "/frame/service/impl", "frame", null, -1, Integer.MIN_VALUE)
  }
}
