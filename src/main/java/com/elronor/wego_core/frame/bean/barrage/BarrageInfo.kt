/*
 * Holds one barrage entry: a sender name, message text and avatar, all non-null.
 */
package com.elronor.wego_core.frame.bean.barrage

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomTextMsgFloating

/**
 *  弹幕信息
 * */
@JsonClass(generateAdapter = true)
public data class BarrageInfo(
    // 名字
    val name: String,
    //消息
    val message: String,
    //头像
    val avatar: String,
) {

    companion object {
        /**
         * Builds an entry from a RoomTextMsgFloating, turning a null nick, content or avatar into
         * an empty string.
         */
        fun init(textMsgFloating: RoomTextMsgFloating): BarrageInfo =
            BarrageInfo(
                name = textMsgFloating.nick ?: "",
                message = textMsgFloating.content ?: "",
                avatar = textMsgFloating.avatar ?: ""
            )
    }
}
