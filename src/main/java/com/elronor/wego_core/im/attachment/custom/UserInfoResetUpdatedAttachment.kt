/*
 * Carries a user-profile reset notice in a custom IM attachment: parseData decodes the data Json
 * into userResetInfo with the shared Moshi adapter, and packData turns the field back into Json,
 * giving an empty Json whenever userResetInfo is null.
 */
package com.elronor.wego_core.im.attachment.custom

import com.elronor.wego_core.im.attachment.base.ImCustomAttachment
import com.elronor.wego_core.im.bean.user.UserResetInfo
import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_framework.parse.Json

class UserInfoResetUpdatedAttachment(first: Int, second: Int) : ImCustomAttachment(first, second) {

    var userResetInfo: UserResetInfo? = null

    override fun parseData(data: Json) {
        userResetInfo = MoshiKit.getMoshi().adapter(UserResetInfo::class.java).fromJson(data.toString())
    }

    override fun packData(): Json {
        return userResetInfo?.let {
            val json = MoshiKit.getMoshi().adapter(UserResetInfo::class.java).toJson(it)
            Json.parse(json)
        } ?: Json()
    }

}
