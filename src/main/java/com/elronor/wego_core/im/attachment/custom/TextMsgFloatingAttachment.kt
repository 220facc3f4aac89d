/*
 * Holds a floating text-notice payload for a custom IM attachment: parseData decodes the data Json
 * into _roomTextMsgFloating via the shared Moshi adapter, and packData serialises that field back,
 * falling back to an empty Json when nothing has been decoded or assigned.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomTextMsgFloating
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json

/**
 * 文本消息通知浮窗
 */
class TextMsgFloatingAttachment(first: Int, second: Int) : ImCustomAttachment(first, second) {

    var _roomTextMsgFloating: RoomTextMsgFloating? = null

    override fun parseData(data: Json) {
        _roomTextMsgFloating = MoshiKit.getMoshi().adapter(RoomTextMsgFloating::class.java).fromJson(data.toString())
    }

    override fun packData(): Json {
        return _roomTextMsgFloating?.let {
            val json = MoshiKit.getMoshi().adapter(RoomTextMsgFloating::class.java).toJson(it)
            Json.parse(json)
        } ?: Json()
    }
}
