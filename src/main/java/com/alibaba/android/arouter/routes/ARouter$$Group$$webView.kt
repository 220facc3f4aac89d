/*
 * Registers the "webview" group: two web view activities and one bottom-sheet dialog fragment,
 * each keyed by path and carrying integer type codes for the extras it reads, such as webUrl and
 * titleType, which both activities use.
 */
package com.alibaba.android.arouter.routes

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import com.elronor.wego_web.activity.CommonWebViewActivity
import com.elronor.wego_web.activity.TransparentWebViewActivity
import com.elronor.wego_web.dialog.GamesBottomSheetDialogFragment

/**
 * Loader class for the webView paths, named in the ARouter$$Group$$<group> form.
 */
class `ARouter$$Group$$webView` : IRouteGroup {
    /**
     * Fills the given map; any existing entries under these paths are overwritten.
     */
    override fun loadInto(atlas: MutableMap<String, RouteMeta>?) {
        // A null map returns immediately, so nothing is registered.
        atlas ?: return

        // common
        atlas["/webView/activity/common"] = RouteMeta.build(
            RouteType.ACTIVITY, CommonWebViewActivity::class.java, "/webview/activity/common", "webview", mapOf(
                "isFromLorradorGame" to 0, "titleType" to 3, "webUrl" to 8
            ), -1, Int.MIN_VALUE
        )

        // transparent
        atlas["/webView/activity/transparent"] = RouteMeta.build(
            RouteType.ACTIVITY, TransparentWebViewActivity::class.java, "/webview/activity/transparent", "webview", mapOf(
                "titleType" to 3, "webUrl" to 8, "aspectRatio" to 6
            ), -1, Int.MIN_VALUE
        )

        // common dialog
        atlas["/webView/dialog/fragment/common"] = RouteMeta.build(
            RouteType.FRAGMENT, GamesBottomSheetDialogFragment::class.java, "/webview/dialog/fragment/common", "webview", mapOf(
                "bannerList" to 9, "position" to 3
            ), -1, Int.MIN_VALUE
        )
    }
}
