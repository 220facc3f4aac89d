/*
 * Turns an incoming custom attachment payload into an ActivityNotice by handing the whole JSON
 * text to a Moshi adapter. Only parsing is overridden in this class.
 */
package com.elronor.wego_netease.attachment

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.netease.bean.ActivityNotice
import com.elronor.wego_framework.parse.Json
import java.io.IOException

//  活动通知
class ActivityNoticeAttachment(
    first: Int, second: Int
) : CustomAttachment(first, second) {

    var _activityNotice: ActivityNotice? = null

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // Base class parsing runs first, and then the same payload is read again as a whole.
        super<CustomAttachment>.parseData(data)

        LogUtil.d("ActivityNoticeAttachment", "ActivityNoticeAttachment --> data ${data}")


        _activityNotice =
            MoshiKit.getMoshi().adapter(ActivityNotice::class.java).fromJson(data.toString())

    }
}
