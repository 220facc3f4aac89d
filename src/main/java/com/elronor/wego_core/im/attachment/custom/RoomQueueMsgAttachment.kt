/*
 * Carries a room queue message. The RoomQueueMsg bean is serialized to Json with Moshi on pack and
 * decoded from Json text on parse. The bean can be set either through the public field or through
 * setRoomQueueMsg.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomQueueMsg
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

class RoomQueueMsgAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var _roomQueueMsg: RoomQueueMsg? = null

    override fun packData(): Json {
        // When the queue message is unset, an empty Json object is sent.
        return if (_roomQueueMsg == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(RoomQueueMsg::class.java).toJson(_roomQueueMsg))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // A decoding exception leaves the earlier message in place.
        _roomQueueMsg = MoshiKit.moshi.adapter(RoomQueueMsg::class.java).fromJson(data.toString())
    }

    /**
     * Assigns the same field as writing _roomQueueMsg directly. Passing null makes packData
     * produce an empty Json.
     */
    fun setRoomQueueMsg(roomQueueMsg: RoomQueueMsg?) {
        this._roomQueueMsg = roomQueueMsg
    }

}
