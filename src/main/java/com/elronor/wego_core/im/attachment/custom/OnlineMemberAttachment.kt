/*
 * Carries the room's online member list. The OnlineMemberList bean is turned into Json by a Moshi
 * adapter on pack and rebuilt from the Json text on parse.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.frame.bean.OnlineMemberList
import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json
import java.io.IOException

/**
 * 描述：房间在线成员
 */
class OnlineMemberAttachment(type: Int, subType: Int) : ImCustomAttachment(type, subType) {

    var memberList: OnlineMemberList? = null

    override fun packData(): Json {
        // A null list packs as an empty Json.
        return if (memberList == null) Json()
        else Json.parse(MoshiKit.moshi.adapter(OnlineMemberList::class.java).toJson(memberList))
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        // A JSON null payload leaves memberList null. A decoding failure propagates and leaves the
        // old value.
        memberList = MoshiKit.moshi.adapter(OnlineMemberList::class.java).fromJson(data.toString())
    }

}
