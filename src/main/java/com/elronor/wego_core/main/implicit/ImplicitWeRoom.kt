/*
 * Builds the room payload string: an ImplicitWeRoom is filled from a RoomInfo and the default
 * language code, serialized to JSON with MoshiKit's Moshi instance, and passed through
 * DESKit.ensImplicitData, whose result is returned.
 */
package com.elronor.wego_core.main.implicit

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.frame.bean.RoomInfo
import com.elronor.wego_core.frame.bean.RoomType
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.des.DESKit
import com.qualerix.androidx.international.utils.LocaleUtils

// 房间
@JsonClass(generateAdapter = true)
data class ImplicitWeRoom(
    val uid: Long,
    val roomType: Int? = RoomType.VOICE.value,
    val lang: String,
    val targetType: Int = TargetType.Live.value,
    val name: String? = "",
    val erbanNo: Long,
    val avatar: String? = "",

    ) {

    companion object {
        fun init(curRoomInfo: RoomInfo): String {
            // targetType keeps its default, TargetType.Live, value 1, while roomType is taken from
            // the room's own type instead of the VOICE default.
            val json = ImplicitWeRoom(
                uid = curRoomInfo.uid,
                roomType = curRoomInfo.type.value,
                lang = LocaleUtils.getDefaultLanguageCode(),
                name = curRoomInfo.title,
                erbanNo = curRoomInfo.erbanNo,
                avatar = curRoomInfo.avatar
            ).run {
                MoshiKit.getMoshi().adapter(ImplicitWeRoom::class.java).toJson(this)
            }

            return json.let { DESKit.ensImplicitData(it) }
        }
    }
}
