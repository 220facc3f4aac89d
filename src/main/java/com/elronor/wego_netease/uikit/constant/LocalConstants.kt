/*
 * String keys and tags shared across the chat module, including the local-extension key that marks
 * a message as blacklisted.
 */
package com.elronor.wego_netease.uikit.constant

object LocalConstants {
    const val chatRewardShowUidTag: String = "chatRewardShowUidTag"
    const val chatRewardTag = "chatRewardTag"
    const val systemChatRewardTag = "systemChatRewardTag"
    const val systemChatRewardGiftTag = "systemChatRewardGiftTag"
    /**
     * The key text differs from the constant name; resendMessage only checks whether this key is
     * present, not its value.
     */
    const val KeyInBlackListed = "isBlackListed"
}
