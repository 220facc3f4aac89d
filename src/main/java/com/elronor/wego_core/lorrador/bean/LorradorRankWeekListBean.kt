/*
 * Holds one week's rank list: the current user's entry, a list of entries, and begin and end
 * times. Every property defaults to null; the class is both Parcelable and JSON-serializable.
 */
package com.elronor.wego_core.lorrador.bean

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LorradorRankWeekListBean(
    val userRankInfo: LorradorUserRankInfo? = null,
    val userInfos: List<LorradorUserRankInfo>? = null,  // 列表信息
    val beginTime: String? = null,
    val endTime: String? = null,
) : Parcelable {
    /**
     * Sorted anew on every read, ascending by rank with ties kept in input order; a null userInfos
     * yields an empty list.
     */
    val sortedUserInfos: List<LorradorUserRankInfo>
        get() = userInfos?.sortedBy { it.rank } ?: emptyList()
}
