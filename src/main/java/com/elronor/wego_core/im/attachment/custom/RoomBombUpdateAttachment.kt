/*
 * Carries a room bomb update. Packing serializes the RoomBomb bean through Moshi, and parsing
 * decodes the incoming Json text into a fresh bean.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomBomb
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

class RoomBombUpdateAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var _roomBomb: RoomBomb? = null

    override fun packData(): Json {
        // A null bean packs as an empty Json.
        return if (_roomBomb == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(RoomBomb::class.java).toJson(_roomBomb))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // The previous bean is overwritten, or set to null when the payload is JSON null.
        _roomBomb = MoshiKit.moshi.adapter(RoomBomb::class.java).fromJson(data.toString())
    }

}
