package com.elronor.wego_core.contacts

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

// 联系人信息(关注数、粉丝数、好友数)

@Parcelize
@JsonClass(generateAdapter = true)
data class UserContactsModel(
        val followNum: Int, // 关注数
        val fansNum: Int, // 粉丝数
        val friendNum: Int // 好友数
) : Parcelable
