/*
 * Holds one contact entry decoded from JSON through a generated Moshi adapter, and offers a gender
 * check and a conversion to SelectUserInfo.
 */
package com.elronor.wego_core.netease.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.dressUp.SelectUserInfo
import com.elronor.wego_core.moshi.anno.HeadWear
import com.elronor.wego_core.moshi.anno.LevelImage
import com.elronor.wego_core.moshi.anno.NationalFlag
import com.elronor.wego_core.moshi.anno.UserAvatar
import com.elronor.wego_core.user.bean.Gender

/**
 * When the JSON omits isAttention, isFollow, erbanNo or countryIcon, their defaults are used. An
 * explicit null for erbanNo is still kept.
 */
@JsonClass(generateAdapter = true)
data class ContactsItemModel(
    val uid: Long,
    val nick: String,
    @UserAvatar val avatar: String,
    val valid: Boolean,
    val age: Int,
    val gender: Gender,
    val operatorStatus: Int,
    val experLevel: Int?,
    @LevelImage val experLevelPic: String?,
    var isAttention: Boolean = false,
    var isFollow: Boolean = false,
    var erbanNo: Long? = 0,
    @HeadWear var headwearUrl: String?,
    var headwearVggUrl: String?,
    @NationalFlag var countryIcon:String? = null
) {
    /**
     * Any Gender other than Female gives false.
     */
    val isFemale: Boolean
        get() = gender == Gender.Female

    fun transformRecipientDressUpUserInfo():SelectUserInfo{
        // A null erbanNo is passed as 0L, so null and 0 build the same SelectUserInfo.
        val info = SelectUserInfo(uid, erbanNo ?: 0L, nick, avatar)
        return info
    }


}
