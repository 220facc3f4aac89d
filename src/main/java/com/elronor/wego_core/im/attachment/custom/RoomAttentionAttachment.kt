/*
 * Wraps a RoomAttention bean for a custom IM message. Moshi turns the bean into Json on pack and
 * decodes it back on parse.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomAttention
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

class RoomAttentionAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var roomAttention: RoomAttention? = null

    override fun packData(): Json {
        // An unset bean yields an empty Json object.
        return if (roomAttention == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(RoomAttention::class.java).toJson(roomAttention))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // Malformed input makes Moshi throw, and the stored value is then left unchanged.
        roomAttention = MoshiKit.moshi.adapter(RoomAttention::class.java).fromJson(data.toString())
    }

}
