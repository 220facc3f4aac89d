package com.elronor.wego_netease.parse

import com.qualerix.library_utils.log.LogUtil
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser
import com.elronor.wego_framework.parse.Json
import com.elronor.wego_netease.attachment.ActivityNoticeAttachment
import com.elronor.wego_netease.attachment.CustomAttachment
import com.elronor.wego_netease.attachment.GiftAttachment
import com.elronor.wego_netease.attachment.GoodsGiveAttachment
import com.elronor.wego_netease.attachment.RoomSharedAttachment
import com.elronor.wego_netease.attachment.LorradorGameInviteAttachment
import com.elronor.wego_netease.attachment.TextAndLinkMsgAttachment
import com.elronor.wego_netease.attachment.UserBeBlockedAttachment

/**
 * Builds and reads custom attachment payloads of the form {"first": type, "second": sub type,
 * "data": object}.
 */
class NimCustomAttachParser : MsgAttachmentParser {

    companion object {

        private const val TAG = "CustomAttachParser"

        /**
         * Writes the layout that parse reads back; the "data" key is left out when data is null.
         */
        @JvmStatic
        fun packData(
            first: Int, second: Int, data: Json?
        ): String {
            val json = Json.parse()
            json.put("first", first)
            json.put("second", second)
            data?.let {
                json.put("data", data)
            }
            return json.toString()
        }
    }

    /**
     * Returns null for null or empty input and for any "first" value without a branch below.
     */
    override fun parse(attach: String?): MsgAttachment? {
        if (attach.isNullOrEmpty()) {
            return null
        }
        LogUtil.d(TAG, attach)
        var attachment: CustomAttachment? = null
        // Any exception is only logged, so if fromJson throws, the attachment built before it is
        // still returned, partly filled.
        kotlin.runCatching {
            val json = Json.parse(attach)
            val first = json.num("first")
            val second = json.num("second")
            // "first" is the attachment type, "second" its sub type
            when (first) {
                3 -> {
                    attachment = GiftAttachment(first, second)
                }

                10 -> {
                    attachment = ActivityNoticeAttachment(first, second)
                }

                52 -> {
                    attachment = RoomSharedAttachment(first, second)
                }

                53 -> {
                    attachment = UserBeBlockedAttachment(first, second)
                }

                54 -> {
                    attachment = GoodsGiveAttachment(first, second)
                }

                // Two type values share one attachment class; the class receives both numbers.
                74, 75 -> {
                    attachment = TextAndLinkMsgAttachment(first, second)
                }

                73, 76 -> {
                    attachment = LorradorGameInviteAttachment(first, second)
                }
            }
            // Payload data is applied only when the type was recognised.
            json.json("data")?.let {
                attachment?.fromJson(it)
            }
        }.exceptionOrNull()?.let {
            LogUtil.i(TAG, "parse --> error : ${it.message}")
        }
        return attachment
    }
}
