/*
 * Converts room type codes for Moshi through the companion transform, which other code can call
 * without creating an adapter instance.
 */
package com.elronor.wego_core.moshi.adapter.room

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.frame.bean.RoomType

/**
 * desc：房间类型转换适配器
 */
class RoomTypeAdapter {

    companion object {
        fun transform(value: Int): RoomType {
            return when (value) {
                // 任何值都默认返回普通语聊房类型
                3 -> {
                    // This branch and the else branch return the same type, so code 3 reads
                    // exactly like any other code.
                    RoomType.VOICE
                }
                else -> {
                    RoomType.VOICE
                }
            }
        }
    }

    @FromJson
    fun fromJson(value: Int): RoomType {
        // 任何值都默认返回普通语聊房类型
        return transform(value)
    }

    @ToJson
    fun toJson(roomType: RoomType?): Int {
        // A null room type is written as VOICE's value, so reading and writing share VOICE as the
        // default.
        return (roomType ?: RoomType.VOICE).value
    }
}
