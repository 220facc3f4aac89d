/*
 * Parcelable, Moshi-serialized feedback record. parseType maps its numeric type to a string
 * resource.
 */
package com.elronor.wego_core.feedback

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import com.elronor.wego_core.R
import com.elronor.wego_core.moshi.anno.ImageOnly2Webp
import kotlinx.parcelize.Parcelize

/**
 * Description:意见反馈
 *
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class MyFeedbackInfo(
    val feedbackDesc: String?,
    val feedbackId: String?,
    @ImageOnly2Webp
    val imgUrl: String?,
    @ImageOnly2Webp
    val imgUrl1: String?,
    @ImageOnly2Webp
    val imgUrl2: String?,
    val reply: String?,
    val replyStatus: Boolean = false,
    val type: Int? = 0,
    val createTime: Long? = 0L
) : Parcelable {
    fun parseType(): Int {
        // Type codes start at 1, and a null type counts as 1. For example, type 3 gives index 2,
        // R.string.hashtag, while 0 or 9 falls outside the list and gives R.string.app_problems.
        return FEEDBACK_TYPE.getOrNull((type ?: 1) -1) ?: R.string.app_problems
    }

    companion object{
        /**
         * List position plus one is the type code, so reordering these entries changes which label
         * each stored type shows.
         */
        val FEEDBACK_TYPE = arrayListOf<Int>(
            R.string.app_problems,
            R.string.suggestion,
            R.string.hashtag,
            R.string.recharge,
            R.string._room,
            R.string.others
        )
    }
}
