/*
 * Wraps a chat room member as a list row with owner, admin and microphone flags, and itemType
 * chooses between a member row and the two header kinds. The init helpers read owner and mic
 * status from AvRoomDataManager when the row is built, so the flags are a snapshot and do not
 * follow later changes.
 */
package com.elronor.wego_core.im.bean.member

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.elronor.wego_core.manager.room.AvRoomDataManager

/**
 * 在线成员
 * */
data class ImOnlineMember(
    val imChatRoomMember: ImChatRoomMember,
    val isRoomOwner: Boolean = false,
    val isRoomAdmin: Boolean = false,
    val isOnMic: Boolean = false,
    val currentPage: Int = 1,
    override var itemType: Int = ITEM_TYPE_VIP_MEMBER,
) : MultiItemEntity {
    companion object {
        /**
         * VIP成员标题
         * */
        const val ITEM_TYPE_VIP_MEMBER_TITLE = 1

        /**
         * VIP成员
         * */
        const val ITEM_TYPE_VIP_MEMBER = 0

        /**
         * 尊贵的成员标题
         * */
        const val ITEM_TYPE_HONOUR_MEMBER_HEADER = 2


        /**
         * 便于初始化对象
         * */
        fun init(imChatRoomMember: ImChatRoomMember): ImOnlineMember {
            // currentPage and itemType keep their defaults, so this always builds a VIP member
            // row.
            return ImOnlineMember(
                imChatRoomMember,
                AvRoomDataManager.get().isRoomOwner(imChatRoomMember.account),
                imChatRoomMember.isManager,
                AvRoomDataManager.get().isOnMic(imChatRoomMember.account)
            )
        }

        /**
         * 便于初始化对象
         * */
        fun init(
            imChatRoomMember: ImChatRoomMember? = null,
            itemType: Int = ITEM_TYPE_VIP_MEMBER
        ): ImOnlineMember {
            // With no member, an empty ImChatRoomMember is used and every flag is false, which
            // suits header rows.
            return ImOnlineMember(
                imChatRoomMember ?: ImChatRoomMember(),
                imChatRoomMember != null &&
                        AvRoomDataManager.get().isRoomOwner(imChatRoomMember.account),
                imChatRoomMember?.isManager ?: false,
                imChatRoomMember != null &&
                        AvRoomDataManager.get().isOnMic(imChatRoomMember.account),
                itemType = itemType
            )
        }
    }
}
