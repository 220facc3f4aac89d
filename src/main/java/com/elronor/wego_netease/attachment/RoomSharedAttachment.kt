/*
 * Converts a room share payload to and from ShareToModel through Moshi. packData serializes the
 * model and reparses the string into a Json, and parseData feeds the payload's text back to the
 * adapter.
 */
package com.elronor.wego_netease.attachment

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.share.bean.ShareToModel
import com.elronor.wego_framework.parse.Json
import java.io.IOException

// 分享
class RoomSharedAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var _shareToModel: ShareToModel? = null

    override fun packData(): Json {
        // An unset model packs to Json() rather than null.
        return if (_shareToModel == null) {
            Json()
        } else {
            val json =
                MoshiKit.getMoshi().adapter(ShareToModel::class.java).toJson(_shareToModel!!)
            Json.parse(json)
        }
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        _shareToModel =
            MoshiKit.getMoshi().adapter(ShareToModel::class.java).fromJson(data.toString())
    }
}
