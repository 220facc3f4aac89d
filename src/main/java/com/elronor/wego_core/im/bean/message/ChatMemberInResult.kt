/*
 * Carries a chat member's mic and operation state for Moshi conversion. A micPosition of -2 marks
 * a member who is not on a mic.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatMemberInResult(
    var hasOperate:Boolean = false,
    var showOperateIcon:Boolean = false,
    var micPosition:Int = -2,
    var operateUid:Long = 0,
) {
    /**
     * True for any micPosition other than -2, including -1.
     */
    val isUpMicState: Boolean
        get() = micPosition != -2


    companion object {
        /**
         * hasOperate keeps its default of false.
         */
        fun init(micPosition:Int,showOperateIcon:Boolean,operateUid: Long) = ChatMemberInResult(showOperateIcon = showOperateIcon,micPosition = micPosition,operateUid = operateUid)

    }
}
