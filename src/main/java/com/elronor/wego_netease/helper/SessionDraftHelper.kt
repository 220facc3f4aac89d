package com.elronor.wego_netease.helper

import com.elronor.wego_core.user.event.UserUpdateEvent
import com.drake.channel.sendEvent

/**
 * Keeps unsent chat drafts per account in memory and broadcasts a UserUpdateEvent draft change
 * when a draft is stored or an existing one removed. checkDraft is the path that updates drafts
 * and notifies; getDraft reads; clearDraft wipes everything without sending events.
 */
object SessionDraftHelper {

    private val draftMap = HashMap<String, String>()

    /**
     * 检查草稿变更
     */
    fun checkDraft(account: String, content: String) {
        // Whitespace-only content counts as no draft. Non-blank content notifies on every call,
        // even if unchanged, while blank content notifies only when a draft was actually removed.
        if (content.isNotBlank()) {
            addDraft(account, content)
            // account is converted with toLong for the event, so it is expected to be a numeric id
            // string.
            sendEvent(UserUpdateEvent.initUserDraftChange(account.toLong()), null)
        } else {
            if (draftMap.containsKey(account)) {
                removeDraft(account)
                sendEvent(UserUpdateEvent.initUserDraftChange(account.toLong()), null)
            }
        }
    }

    /**
     * 清空草稿
     */
    fun clearDraft() {
        // Sends no change event, so listeners are not told that drafts vanished.
        draftMap.clear()
    }

    /**
     * 获取草稿
     */
    fun getDraft(account: String): String {
        // An account with no draft yields an empty string, never null.
        return if (draftMap.containsKey(account)) {
            draftMap[account].orEmpty()
        } else {
            ""
        }
    }

    /**
     * 存草稿
     */
    private fun addDraft(account: String, content: String) {
        draftMap[account] = content
    }

    /**
     * 移除草稿
     */
    private fun removeDraft(account: String) {
        draftMap.remove(account)
    }

}
