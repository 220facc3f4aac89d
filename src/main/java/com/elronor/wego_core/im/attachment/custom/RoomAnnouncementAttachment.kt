/*
 * Carries a room announcement. The RoomAnnouncement bean is serialized to Json with Moshi when the
 * message is packed, and parsed from the Json text when it is received.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.RoomAnnouncement
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

/**
 * 描述：房间公告
 */
class RoomAnnouncementAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var announcement: RoomAnnouncement? = null

    override fun packData(): Json {
        // With no announcement set, an empty Json object is sent.
        return if (announcement == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(RoomAnnouncement::class.java).toJson(announcement))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // Each parse replaces the stored announcement. A JSON null payload clears it.
        announcement = MoshiKit.moshi.adapter(RoomAnnouncement::class.java).fromJson(data.toString())
    }

}
