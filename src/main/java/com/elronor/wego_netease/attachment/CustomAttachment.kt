package com.elronor.wego_netease.attachment

import com.elronor.wego_framework.parse.Json
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment

/**
 * Base of the custom message attachments: first is the type, second the sub type; subclasses
 * pack and parse "data" (the layout is {"first":..,"second":..,"data":{..}}, see NimCustomAttachParser).
 */
open class CustomAttachment(var first: Int, var second: Int) : MsgAttachment {

    fun fromJson(data: Json?) {
        if (data != null) {
            parseData(data)
        }
    }

    open fun parseData(data: Json) {
    }

    open fun packData(): Json? = null

    override fun toJson(send: Boolean): String {
        val json = Json()
        json.put("first", first)
        json.put("second", second)
        packData()?.let { json.put("data", it) }
        return json.toString()
    }
}
