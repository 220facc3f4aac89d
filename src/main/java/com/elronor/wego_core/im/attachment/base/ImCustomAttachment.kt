/*
 * Base for custom IM attachments. toJson wraps the first and second type numbers and the
 * subclass's packed data into one JSON object. fromJson passes the data object to parseData only
 * when it is non-null.
 */
package com.elronor.wego_core.im.attachment.base

import com.elronor.wego_framework.parse.Json

/**
 * 自定义消息附件的基类：first 为主类型，second 为子类型，data 由子类解析与打包。
 * 消息体为 {"first":..,"second":..,"data":{..}}（见 ImCustomAttachParser）。
 */
open class ImCustomAttachment(var first: Int, var second: Int) : MsgAttachment {

    fun fromJson(data: Json?) {
        if (data != null) {
            parseData(data)
        }
    }

    open fun parseData(data: Json) {
    }

    open fun packData(): Json = Json()

    override fun toJson(): String {
        val json = Json()
        json.set("first", first)
        json.set("second", second)
        json.set("data", packData())
        return json.toString()
    }
}
