/*
 * Wraps a room red-package payload as a custom IM attachment: parseData decodes the incoming data
 * Json into redPackageInfo through the shared Moshi adapter, and packData encodes it back,
 * returning an empty Json while the field is still null, for example before parseData runs.
 */
package com.elronor.wego_core.im.attachment.custom

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.redpacket.RedPackageInfo
import com.elronor.wego_framework.parse.Json

class RoomRedPackageAttachment(first: Int, second: Int) : ImCustomAttachment(first, second) {

    var redPackageInfo: RedPackageInfo? = null

    override fun parseData(data: Json) {
        LogUtil.d("RoomRedPackageAttachment", "parseData: $data")
        redPackageInfo = MoshiKit.getMoshi().adapter(RedPackageInfo::class.java).fromJson(data.toString())
    }

    override fun packData(): Json {
        return redPackageInfo?.let {
            val json = MoshiKit.getMoshi().adapter(RedPackageInfo::class.java).toJson(it)
            Json.parse(json)
        } ?: Json()
    }
}
