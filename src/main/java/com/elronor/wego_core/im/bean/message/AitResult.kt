/*
 * Holds one mention target (account, displayed nick and position) for Moshi conversion. Its
 * factories build it from a matched mention block or from a chat room member.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.im.bean.member.ImChatRoomMember
import com.elronor.wego_core.netease.bean.AitBlock

@JsonClass(generateAdapter = true)
data class AitResult(
    var aitAccount: String = "",
    var aitNick: String = "",
    var aitIndex: Int = -1,
) {
    companion object {
        /**
         * Copies the block's account, text and match index unchanged.
         */
        fun init(aitMember: AitBlock) =
            AitResult(aitMember.account, aitMember.text, aitMember.matchIndex)

        @JvmStatic
        fun init(imChatRoomMember: ImChatRoomMember) =
            AitResult( imChatRoomMember.accounts,"@${imChatRoomMember.nick}", -1)
    }
}
