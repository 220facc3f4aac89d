package com.elronor.wego_netease.attachment

import app.clicklisteners.ArouterNavigator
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
        // A missing key or an empty string yields a null tip. Any other value is decoded as a JSON
        // string.
        tip = if (data.has(TIP)) {
            val tipJsonStr = data.str(TIP)
            if (tipJsonStr.isNullOrEmpty()) {
                null
            } else {
                ArouterNavigator.fromJson(String::class.java, tipJsonStr)
            }
        } else {
            null
        }
    }
}
