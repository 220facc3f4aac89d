package com.elronor.wego_netease.attachment

import com.elronor.wego_framework.parse.Json

// 消息通知
class TipAttachment(first: Int, second: Int) :
    CustomAttachment(first, second) {

    companion object {
        /**
         * The same key is used for writing and reading, so both sides must agree on it.
         */
        private const val TIP = "tip"
    }

    var tip: String? = null //通知

    override fun packData(): Json {
        val data = Json.parse()
        data.put(TIP, tip)
        return data
    }

    override fun parseData(data: Json) {
        // A missing key or an empty string yields a null tip. Any other value is used as the tip
        // text.
        tip = if (data.has(TIP)) {
            val tipJsonStr = data.str(TIP)
            if (tipJsonStr.isNullOrEmpty()) {
                null
            } else {
                tipJsonStr
            }
        } else {
            null
        }
    }
}
