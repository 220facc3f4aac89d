package indicator

import com.elronor.wego_core.im.bean.message.ChatRoomMessage

/**
 * The room screen behind the message channel tabs (MessageChannelView's delegate): answers a
 * member's entrance message and redraws a changed message row.
 */
interface IndicatorCallback {
    fun messageViewDelegateOnChatMemberInOperateSelected(chatRoomMessage: ChatRoomMessage, position: Int)

    fun onRefreshMessageViewItemData(chatRoomMessage: ChatRoomMessage, position: Int)
}
