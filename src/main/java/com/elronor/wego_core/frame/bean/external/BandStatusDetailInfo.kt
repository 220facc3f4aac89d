/*
 * Holds one ban record parsed from JSON and turns its relateType and blockType pair into a
 * localized status label, with two flags that read relateType alone.
 */
package com.elronor.wego_core.frame.bean.external

import android.content.Context
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.R

@JsonClass(generateAdapter = true)
data class BandStatusDetailInfo(
        val relateType: Int? = 0, //相关类型（1：封号；2：封麦）
        val blockType: Int? = 0, //拉黑类型（0：禁言；1：禁屏峰；2：禁评论）
        val status: String? = null, //封禁状态
        val reason: String? = null, //封禁原因
        val blockEndTime: Long? = 0, //封禁结束时间
) {
    /**
     * Returns an empty string when context is null or when the relateType and blockType pair has
     * no label. For example, relateType 1 with blockType 4 gives the microphone label, while
     * relateType 2 with blockType 4 gives an empty string.
     */
    fun getBanStatueStr(context: Context?): String? {
        if (context == null) {
            return ""
        }
        if (this.relateType == 1) {
            return when (this.blockType) {
                1 -> context.getString(R.string.admin_related_info_status_ban_account)
                4 -> context.getString(R.string.admin_related_info_status_ban_microphone)
                else -> ""
            }
        } else if (this.relateType == 2) {
            return when (this.blockType) {
                0 -> context.getString(R.string.admin_related_info_status_muting)
                1 -> context.getString(R.string.admin_related_info_status_muting_public_screen)
                2 -> context.getString(R.string.admin_related_info_status_muting_chat)
                else -> ""
            }
        }
        return ""
    }

    val isBanAccount: Boolean
        get() = relateType == 1

    val isBanMicrophone: Boolean
        get() = relateType == 2
}
