/*
 * Carries a mic queue update from JSON: a type code, where 1 means everyone down, plus optional
 * mic seats.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.micro.RoomMicInfo

@JsonClass(generateAdapter = true)
data class AllQueueMemberInfo(
    //1.全部下麦
    val type: Int,
    //麦位列表
    val roomMicVos: List<RoomMicInfo>? = null
) {
    fun isAllDownMic(): Boolean {
        return type == 1
    }
}
