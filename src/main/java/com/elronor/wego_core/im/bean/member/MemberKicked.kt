/*
 * Data carried when a member is removed from a room, read and written by Moshi with snake_case
 * keys for the reason and room fields.
 */
package com.elronor.wego_core.im.bean.member

import com.lanvovo.core.event.CoreManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.auth.core.IAuthCore
import com.elronor.wego_core.moshi.anno.UserAvatar

@JsonClass(generateAdapter = true)
data class MemberKicked(
    @UserAvatar
    var avatar: String? = null,
    @Json(name = "reason_msg")
    var reasonMsg: String? = null,
    @Json(name = "reason_no")
    var reasonNo: Int = 0,
    @Json(name = "room_id")
    var roomId: String? = null,
    var uid: Long = 0L
) {
    companion object {
        /**
         * Stamps the current uid from the auth core; avatar and roomId stay null.
         */
        @JvmStatic
        fun init(reasonNo: Int, reasonMsg: String?) = MemberKicked(
            reasonMsg = reasonMsg,
            reasonNo = reasonNo,
            uid = CoreManager.getCore(IAuthCore::class.java).currentUid
        )
    }
}
