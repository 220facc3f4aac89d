/*
 * Converts a text-and-link message between TextAndLink and the attachment JSON with a Moshi
 * adapter, using a round trip through a string.
 */
package com.elronor.wego_netease.attachment

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.netease.bean.TextAndLink
import com.elronor.wego_framework.parse.Json
import java.io.IOException

// 文字和链接
class TextAndLinkMsgAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var _textAndLink: TextAndLink? = null

    override fun packData(): Json? {
        // Unlike the sibling attachments, an unset value packs to null instead of Json(), so
        // callers of packData must handle null here.
        return if (_textAndLink == null) {
            null
        } else {
            val json =
                MoshiKit.getMoshi().adapter(TextAndLink::class.java).toJson(_textAndLink)
            Json.parse(json)
        }
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        _textAndLink =
            MoshiKit.getMoshi().adapter(TextAndLink::class.java).fromJson(data.toString())
    }
}
