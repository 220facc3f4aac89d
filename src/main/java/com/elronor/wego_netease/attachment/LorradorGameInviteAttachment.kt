/*
 * Holds the share details of a game room invite and converts them to and from the attachment JSON
 * with a Moshi adapter. The packed JSON is the serialized share info itself, not nested under a
 * key.
 */
package com.elronor.wego_netease.attachment

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo
import com.elronor.wego_framework.parse.Json
import java.io.IOException

// 游戏房间邀请
class LorradorGameInviteAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var _lorradorGameShareInfo: LorradorGameShareInfo? = null

    override fun packData(): Json {
        return if (_lorradorGameShareInfo == null) {
            Json()
        } else {
            val json =
                MoshiKit.getMoshi().adapter(LorradorGameShareInfo::class.java).toJson(_lorradorGameShareInfo!!)
            Json.parse(json)
        }
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // Malformed JSON text makes the Moshi adapter throw IOException, as the annotation
        // declares.
        _lorradorGameShareInfo =
            MoshiKit.getMoshi().adapter(LorradorGameShareInfo::class.java).fromJson(data.toString())
    }
}
