/*
 * Holds a charm-ranking change for a custom IM attachment. packData turns the held
 * RoomCharmChanged bean into Json through a Moshi adapter, and parseData rebuilds the bean from
 * the text of incoming Json.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomCharmChanged
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

/**
 * 描述：魅力值排行变更
 */
class CharmRankChangedAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var _roomCharmChanged: RoomCharmChanged? = null

    override fun packData(): Json {
        // With no bean set, an empty Json is sent instead of a serialized null.
        return if (_roomCharmChanged == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(RoomCharmChanged::class.java).toJson(_roomCharmChanged))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // If the Moshi adapter throws, the assignment never runs and the previous bean stays.
        _roomCharmChanged = MoshiKit.moshi.adapter(RoomCharmChanged::class.java).fromJson(data.toString())
    }

}
