/*
 * Describes one private-chat outcome as a type constant plus an optional message, text and
 * position. Each factory fills only the fields its type uses and leaves the rest at their
 * defaults: a null message, empty text and position -1.
 */
package com.elronor.wego_netease.event

import com.netease.nimlib.sdk.msg.model.IMMessage
import com.elronor.wego_core.im.bean.message.CheckUserOperationResult

/**
 * 私聊 事件处理
 */
data class PrivacyChatSessionEvent(val type: String, val imMessage: IMMessage? = null, val failMessage: String = "", val selectPosition: Int? = -1) {
    companion object {
        const val TYPE_TOAST = "TYPE_TOAST"
        const val TYPE_SEND_MESSAGE = "TYPE_SEND_MESSAGE"
        const val TYPE_DISMISS_LOADING = "TYPE_DISMISS_LOADING"
        const val TYPE_WEALTH_DIALOG = "TYPE_WEALTH_DIALOG"
        const val TYPE_SEND_GIFT_FAIL = "TYPE_SEND_GIFT_FAIL"
        /**
         * A null failMessage becomes an empty string, so receivers of a toast event never see null
         * text.
         */
        fun createToastEvent(failMessage: String?): PrivacyChatSessionEvent = PrivacyChatSessionEvent(TYPE_TOAST, failMessage = failMessage ?: "")
        fun createSendMessageEvent(imMessage: IMMessage?): PrivacyChatSessionEvent = PrivacyChatSessionEvent(TYPE_SEND_MESSAGE, imMessage)
        fun createDismissLoadingEvent(): PrivacyChatSessionEvent = PrivacyChatSessionEvent(TYPE_DISMISS_LOADING)
        /**
         * The wealth level travels as text in failMessage; a null result or a null level yields
         * "5".
         */
        fun createDialogEvent(checkUserOperationResult: CheckUserOperationResult?): PrivacyChatSessionEvent = PrivacyChatSessionEvent(TYPE_WEALTH_DIALOG, failMessage = "${checkUserOperationResult?.wealthLevel ?: 5}")
        fun createSendGiftFailEvent(imMessage: IMMessage, failMessage: String, selectPosition: Int): PrivacyChatSessionEvent = PrivacyChatSessionEvent(TYPE_SEND_GIFT_FAIL, imMessage, failMessage, selectPosition)
    }
}
