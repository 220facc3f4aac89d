/*
 * Carries a room's charm value. The RoomCharm bean is written to Json by a Moshi adapter when
 * packing. On parsing, the raw data is logged and then decoded into the bean.
 */
package com.elronor.wego_core.im.attachment.custom

import com.qualerix.library_utils.log.LogUtil
import com.elronor.wego_core.frame.bean.RoomCharm
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

/**
 * 描述：房间魅力值
 */
class RoomCharmAttachment(type:Int, subType:Int) : ImCustomAttachment(type, subType) {

    var _roomCharm : RoomCharm? = null

    override fun packData(): Json {
        // Without a bean, an empty Json is returned instead of a serialized null.
        return if (_roomCharm == null) Json() else Json.parse(MoshiKit.moshi.adapter(RoomCharm::class.java).toJson(_roomCharm))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // Logging runs before decoding, so even input that fails to parse shows up in the log.
        LogUtil.d("RoomCharmAttachment", "parseData --> data : $data")
        _roomCharm = MoshiKit.moshi.adapter(RoomCharm::class.java).fromJson(data.toString())
    }

}
