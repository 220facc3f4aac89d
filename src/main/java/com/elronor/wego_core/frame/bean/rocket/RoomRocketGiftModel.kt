/*
 * Describes one rocket gift entry: its image, its name, its count as text, and a state that is
 * TYPE_RECEIVE, TYPE_RECEIVED or TYPE_EMPTY. receiverFail builds an entry with only the state set,
 * to TYPE_EMPTY.
 */
package com.elronor.wego_core.frame.bean.rocket

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage

/**
 *  火箭礼物模型
 */
@JsonClass(generateAdapter = true)
data class RoomRocketGiftModel(

        @GiftImage val url: String? = null, // 礼物图片
        val name: String? = null, // 礼物名称
        val num: String? = null, // 礼物数量
        val type: Int? = TYPE_RECEIVE, // 状态
        val ty: Int? = 0,
) {

    companion object {
        const val TYPE_RECEIVE = 0

        const val TYPE_RECEIVED = 1

        const val TYPE_EMPTY = -1

        fun receiverFail() = RoomRocketGiftModel(type = TYPE_EMPTY)
    }
}
