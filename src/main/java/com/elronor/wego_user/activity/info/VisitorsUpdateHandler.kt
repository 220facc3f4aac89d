/*
 * Updates the activity's visitor-count text when a visitors-update event arrives.
 */
package com.elronor.wego_user.activity.info

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.event.visitors.VisitorsUpdateEvent

class VisitorsUpdateHandler(private val activity: UserInfoActivity) {

    suspend fun onReceiveVisitorsUpdateEvent(event: VisitorsUpdateEvent) {
        LogUtil.d("UserInfoActivity.kt-->", "onReceiveVisitorsUpdateEvent -> 319 -> ")
        // Events of any other type are only logged.
        if (event.type == "VISITORS_UPDATE_EVENT") {
            LogUtil.d("UserInfoActivity.kt-->", "onReceiveVisitorsUpdateEvent -> 322 -> ")
            activity._binding.tvVisitorsCount.text = "${event.visitorsNew?.count}"
        }
    }
}
