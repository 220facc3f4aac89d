/*
 * Routes the activity's schemePreloadModel by its SplashType. App pages go to ArouterNavigator
 * with the url. For chat room pages, the url is parsed as JSON into a SchemeChatRoom and that room
 * is opened. Web pages open the common web view route with the url.
 */
package com.elronor.wego_main.activity

import com.alibaba.android.arouter.launcher.ARouter
import com.qualerix.library_utils.log.LogUtil
import com.tencent.bugly.crashreport.CrashReport
import com.elronor.wego_core.initial.SplashType
import com.elronor.wego_core.main.scheme.SchemeChatRoom
import com.elronor.wego_core.moshi.manager.MoshiKit
import app.clicklisteners.ArouterNavigator

/**
 * 根据启动预加载数据的类型跳转到对应页面
 */
internal class SchemePreloadAction(private val activity: MainActivity) : () -> Unit {

    /**
     * Types other than AppPage, ChatRoomPage and WebPage do nothing, and each handled type stops
     * with only a log when its url is null or empty.
     */
    override fun invoke() {
        // Logs the model before any branch, so skipped and unhandled types are still recorded.
        LogUtil.d("MainActivity", activity.schemePreloadModel)

        when (activity.schemePreloadModel.type) {
            SplashType.AppPage -> {
                val url: String? = activity.schemePreloadModel.url
                if (url.isNullOrEmpty()) {
                    LogUtil.i("MainActivity", "parseAppPager --> skip url is null or empty.")
                    return
                }
                ArouterNavigator.navigate(url)
            }

            SplashType.ChatRoomPage -> {
                val url: String? = activity.schemePreloadModel.url
                if (url.isNullOrEmpty()) {
                    LogUtil.i("MainActivity", "parseChatRoomPage --> skip url is null or empty.")
                    return
                }
                try {
                    var parsed: SchemeChatRoom? = null
                    try {
                        // The url text is read as SchemeChatRoom JSON, not as a link; a parse
                        // failure or a JSON null leaves parsed null, and then no room is opened.
                        parsed = MoshiKit._moshi.adapter(SchemeChatRoom::class.java).fromJson(url)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        parsed = null
                    }
                    parsed?.let { it ->
                        activity.roomFrameServiceProvider.launch(
                            it.roomUid,
                            it.type)
                    }
                } catch (e: Exception) {
                    // Exceptions from opening the room are reported to Bugly as caught exceptions
                    // instead of propagating out of invoke.
                    CrashReport.postCatchedException(e)
                    e.printStackTrace()
                }
            }

            SplashType.WebPage -> {
                val url: String? = activity.schemePreloadModel.url
                if (url.isNullOrEmpty()) {
                    LogUtil.i("MainActivity", "parseWebpage --> skip url is null or empty.")
                    return
                }
                // This branch builds the route on the global ARouter instance rather than
                // ArouterNavigator and passes the url as the webUrl extra.
                ARouter.getInstance().build("/webView/activity/common")
                        .withString("webUrl", url)
                        .navigation()
            }

            else -> {
                return
            }
        }
    }
}
