/*
 * Models each room and game state change as one event whose type string decides which optional
 * fields carry meaning. Each companion factory fills only the fields its case uses and leaves the
 * rest at their defaults, so subscribers should check type before reading isPlayerReady,
 * isFullReady, errorMsg or targetUids.
 */
package com.elronor.wego_core.lorrador.event

/**
 * Defaults matter to readers: errorMsg starts as an empty string rather than null, and targetUids
 * stays null unless the balance factory sets it. As a data class, begin() == begin() is true,
 * since equality compares the type and all four fields.
 */
data class LorradorStateEvent(
    val type: String,
    val isPlayerReady: Boolean = false,
    val isFullReady: Boolean = false,
    val errorMsg: String? = "",
    val targetUids: MutableList<Long>? = null
) {
    /**
     * The type constants are public, unlike those in the sibling event classes, so subscribers can
     * compare against them when dispatching.
     */
    companion object {
        const val TYPE_LORRADOR_GAME_CREATE_ROOM_SUCCESS = "TYPE_LORRADOR_GAME_CREATE_ROOM_SUCCESS"
        const val TYPE_LORRADOR_GAME_MODE_CHANGE = "TYPE_LORRADOR_GAME_MODE_CHANGE"
        const val TYPE_LORRADOR_GAME_PREPARE = "TYPE_LORRADOR_GAME_PREPARE"
        const val TYPE_LORRADOR_GAME_MATCH_SUCCESS = "TYPE_LORRADOR_GAME_MATCH_SUCCESS"
        const val TYPE_LORRADOR_GAME_JOIN = "TYPE_LORRADOR_GAME_JOIN"
        const val TYPE_LORRADOR_GAME_BEGIN = "TYPE_LORRADOR_GAME_BEGIN"
        const val TYPE_LORRADOR_GAME_SETTLE = "TYPE_LORRADOR_GAME_SETTLE"
        const val TYPE_LORRADOR_GAME_RECONNECT = "TYPE_LORRADOR_GAME_RECONNECT"
        const val TYPE_LORRADOR_GAME_USER_BALANCE_INSUFFICIENT = "TYPE_LORRADOR_GAME_USER_BALANCE_INSUFFICIENT"
        const val TYPE_LORRADOR_GAME_KICK_OUT = "TYPE_LORRADOR_GAME_KICK_OUT"
        const val TYPE_LORRADOR_GAME_OUT = "TYPE_LORRADOR_GAME_OUT"
        const val TYPE_LORRADOR_GAME_END = "TYPE_LORRADOR_GAME_END"
        const val TYPE_LORRADOR_GAME_VISITOR_ENTRANCE = "TYPE_LORRADOR_GAME_VISITOR_ENTRANCE"

        /**
         * 游戏房间创建成功
         */
        fun createRoomSuccess(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_CREATE_ROOM_SUCCESS)
        }

        /**
         * 游戏模式切换
         */
        fun modeChange(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_MODE_CHANGE)
        }

        /**
         * 准备状态
         */
        fun prepare(isPlayerReady: Boolean, isFullReady: Boolean): LorradorStateEvent {
            // Only this factory sets the two ready flags; for example, prepare(true, false) yields
            // a PREPARE event where the player is ready but isFullReady is false.
            return LorradorStateEvent(TYPE_LORRADOR_GAME_PREPARE, isPlayerReady, isFullReady)
        }

        /**
         * 加入房间
         */
        fun join(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_JOIN)
        }

        /**
         * 游戏开始
         */
        fun begin(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_BEGIN)
        }

        /**
         * 游戏结算
         */
        fun gameSettle(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_SETTLE)
        }

        /**
         * 游戏重连
         */
        fun reconnect(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_RECONNECT)
        }

        /**
         * 用户余额不足
         */
        fun userBalanceInsufficient(targetUids:  MutableList<Long>): LorradorStateEvent {
            // The caller's list is stored by reference, so any change made to it after the event
            // is built also shows in the event.
            return LorradorStateEvent(TYPE_LORRADOR_GAME_USER_BALANCE_INSUFFICIENT,  targetUids = targetUids)
        }

        /**
         * 被踢出房间，errorMsg 中携带 masterName
         */
        fun kickOut(masterName: String): LorradorStateEvent {
            // Puts the name into errorMsg by a named argument, leaving both ready flags false and
            // targetUids null.
            return LorradorStateEvent(TYPE_LORRADOR_GAME_KICK_OUT, errorMsg = masterName)
        }

        /**
         *自己退出房间
         */
        fun out(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_OUT)
        }

        /**
         *游戏结束
         */
        fun gameEnd(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_END)
        }

        /**
         * 游客入场
         */
        fun visitorEntrance(): LorradorStateEvent {
            return LorradorStateEvent(TYPE_LORRADOR_GAME_VISITOR_ENTRANCE)
        }
    }
}
