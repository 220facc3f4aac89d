/*
 * Announces that private chat with targetUid was unlocked; the type constant is private, so
 * outside code gets that tag only through init.
 */
package com.elronor.wego_core.gift.event

//私聊解锁消息
data class UnlockChatEvent(val type: String, val targetUid: String) {
    companion object {   // 伴生对象
        private const val EVENT_USER_CHAT_UNLOCKED = "EVENT_USER_CHAT_UNLOCKED"

        fun init(targetUid:String) =
            UnlockChatEvent(EVENT_USER_CHAT_UNLOCKED, targetUid)
    }
}
