/*
 * Base class for IM message handlers. Each forward overload asks its intercept hook first and
 * calls the matching direct hook only when intercept returns false, so subclasses override the
 * hooks while forward fixes their order. The helpers compare a room id with the current room and a
 * uid with the signed-in user's.
 */
package com.elronor.wego_core.im.strategy

import com.lanvovo.core.event.CoreManager
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.manager.room.AvRoomDataManager
import com.elronor.wego_framework.parse.Json

abstract class ImStrategy {

    /**
     * 转发
     */
    fun forward(route: String, roomId: String, reqData: Json) {
        if (intercept(roomId, route)) {
            return
        }
        direct(route, roomId, reqData)
    }

    open fun intercept(roomId: String, route: String): Boolean {
        return false
    }

    open fun direct(route: String, roomId: String, reqData: Json) {}

    // ========================= 聊天室消息 =========================

    /**
     * 转发
     */
    fun forward(chatRoomMessage: ChatRoomMessage) {
        if (intercept(chatRoomMessage)) {
            return
        }
        direct(chatRoomMessage)
    }

    open fun intercept(chatRoomMessage: ChatRoomMessage): Boolean {
        return false
    }

    open fun direct(chatRoomMessage: ChatRoomMessage) {}

    fun isCurrRoom(roomId: String): Boolean {
        return roomId.isNotEmpty() && AvRoomDataManager.get().isCurrRoom(roomId)
    }

    fun isNotCurrRoom(roomId: String): Boolean {
        // An empty id or the literal "-1" counts as not current without asking AvRoomDataManager,
        // whereas isCurrRoom("-1") still reaches the manager, so the two are not exact opposites.
        return roomId.isEmpty() || "-1" == roomId || !isCurrRoom(roomId)
    }

    /**
     * 是否是自己的消息
     */
    fun interceptMe(uid: Long?): Boolean {
        val currentUid = CoreManager.getCore(IAuthCore::class.java).currentUid
        // A null uid is never treated as the current user.
        return uid != null && currentUid == uid
    }

}
