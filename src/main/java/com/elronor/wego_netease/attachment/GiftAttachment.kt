/*
 * Carries a gift message made of a gift description and a send result. packData writes each object
 * as a JSON string under its own key, using an empty string for null. parseData reverses this and
 * turns a missing key or an empty string back into null. Packing goes through Moshi, while parsing
 * goes through ArouterNavigator.fromJson.
 */
package com.elronor.wego_netease.attachment

import app.clicklisteners.ArouterNavigator
import com.elronor.wego_core.gift.bean.GiftInfo
import com.elronor.wego_core.gift.bean.SendGiftResult
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json

// 礼物自定义消息类型
class GiftAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    /**
     * These key names are the wire format that packData and parseData share, so a change on one
     * side breaks the other.
     */
    companion object {
        private const val KeySendGiftResult = "SendGiftResult"
        private const val KeyGiftInfo = "GiftInfo"
    }

    var giftInfo: GiftInfo? = null
    var sendGiftResult: SendGiftResult? = null

    override fun packData(): Json {
        val data = Json.parse()

        val sendGiftResultStr = if (sendGiftResult == null) {
            ""
        } else {
            MoshiKit.getMoshi().adapter(SendGiftResult::class.java).toJson(sendGiftResult)
        }
        data.put(KeySendGiftResult, sendGiftResultStr)

        val giftInfoStr = if (giftInfo == null) {
            ""
        } else {
            MoshiKit.getMoshi().adapter(GiftInfo::class.java).toJson(giftInfo)
        }
        data.put(KeyGiftInfo, giftInfoStr)

        return data
    }

    override fun parseData(data: Json) {
        // For example, a payload of {"SendGiftResult": ""} yields null, the same as a payload that
        // lacks the key.
        sendGiftResult = if (data.has(KeySendGiftResult)) {
            val jsonStr = data.str(KeySendGiftResult)
            if (jsonStr.isNullOrEmpty()) {
                null
            } else {
                ArouterNavigator.fromJson(SendGiftResult::class.java, jsonStr)
            }
        } else {
            null
        }
        giftInfo = if (data.has(KeyGiftInfo)) {
            val jsonStr = data.str(KeyGiftInfo)
            if (jsonStr.isNullOrEmpty()) {
                null
            } else {
                ArouterNavigator.fromJson(GiftInfo::class.java, jsonStr)
            }
        } else {
            null
        }
    }
}
