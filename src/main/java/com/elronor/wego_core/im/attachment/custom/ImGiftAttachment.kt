/*
 * Carries a received-gift payload. packData serializes the held GiftReceiveInfo with Moshi into
 * Json, and parseData logs the raw data and then decodes it back into that bean.
 */
package com.elronor.wego_core.im.attachment.custom

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.gift.bean.GiftReceiveInfo
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

class ImGiftAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var _giftReceiveInfo: GiftReceiveInfo? = null

    override fun packData(): Json {
        // An empty Json stands in for an unset gift bean.
        return if (_giftReceiveInfo == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(GiftReceiveInfo::class.java).toJson(_giftReceiveInfo))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // The raw payload is logged before decoding, so a payload that later fails to parse is
        // still visible in the debug log.
        LogUtil.d("ImGiftAttachment", "parseData: $data")
        _giftReceiveInfo = MoshiKit.moshi.adapter(GiftReceiveInfo::class.java).fromJson(data.toString())
    }

}
