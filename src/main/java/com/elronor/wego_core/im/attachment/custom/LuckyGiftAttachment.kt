/*
 * Transports a lucky-gift event. Its LuckyGiftInfo bean goes out as Json produced by a Moshi
 * adapter, and incoming Json text is logged and then decoded into a new bean that replaces the old
 * one.
 */
package com.elronor.wego_core.im.attachment.custom

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

class LuckyGiftAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var _luckyGiftInfo: LuckyGiftInfo? = null

    override fun packData(): Json {
        // When no info is held, an empty Json object is produced.
        return if (_luckyGiftInfo == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(LuckyGiftInfo::class.java).toJson(_luckyGiftInfo))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // The logging happens first, so the input is recorded even when Moshi throws on malformed
        // text.
        LogUtil.d("LuckyGiftAttachment", "parseData: $data")
        _luckyGiftInfo = MoshiKit.moshi.adapter(LuckyGiftInfo::class.java).fromJson(data.toString())
    }

}
