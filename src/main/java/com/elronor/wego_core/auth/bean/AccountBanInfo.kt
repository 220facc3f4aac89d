package com.elronor.wego_core.auth.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * 账号封禁信息
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class AccountBanInfo(
    val blockDesc: String? = null,
    val blockEndTime: String? = null,
    val blockIp: String? = null,
    val blockMinute: Int? = null,
    val blockStartTime: String? = null,
    val blockStatus: Int? = null,
    val blockType: Int? = null,
    val createTime: String? = null,
    val deviceId: String? = null,
    val erbanNo: Long? = null,
    val externalAdminId: Int? = null,
    val id: Int? = null,
    val phone: String? = null,
    val reasonType: Int? = null,
    val uid: Int? = null
) : Parcelable
