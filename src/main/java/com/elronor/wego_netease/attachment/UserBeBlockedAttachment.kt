/*
 * Converts a user-blocked notice between UserBlocked and the attachment JSON. packData serializes
 * the object with Moshi and reparses the string into a Json, and parseData runs the reverse path
 * on the payload text.
 */
package com.elronor.wego_netease.attachment

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.netease.bean.UserBlocked
import com.elronor.wego_framework.parse.Json
import java.io.IOException

// 用户被拉黑
class UserBeBlockedAttachment(first: Int, second: Int) : CustomAttachment(first, second) {

    var _userBlocked: UserBlocked? = null

    override fun packData(): Json {
        // With nothing set, packing returns Json() instead of null.
        return if (_userBlocked == null) {
            Json()
        } else {
            val json =
                MoshiKit.getMoshi().adapter(UserBlocked::class.java).toJson(_userBlocked!!)
            Json.parse(json)
        }
    }

    @Throws(IOException::class)
    override fun parseData(data: Json) {
        _userBlocked =
            MoshiKit.getMoshi().adapter(UserBlocked::class.java).fromJson(data.toString())
    }
}
