/*
 * Carries a room tip inside a custom IM attachment: parseData decodes the data Json into roomTip
 * with the shared Moshi adapter, and packData re-encodes it, or yields an empty Json when roomTip
 * is null.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomTip
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json

class RoomTipAttachment(first: Int, second: Int) : ImCustomAttachment(first, second) {

    var roomTip: RoomTip? = null
    
    override fun parseData(data: Json) {
        roomTip = MoshiKit.getMoshi().adapter(RoomTip::class.java).fromJson(data.toString())
    }

    override fun packData(): Json {
        return roomTip?.let {
            val json = MoshiKit.getMoshi().adapter(RoomTip::class.java).toJson(it)
            Json.parse(json)
        } ?: Json()
    }
}
