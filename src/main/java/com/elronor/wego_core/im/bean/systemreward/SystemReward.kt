/*
 * Holds a system reward's four fields, each nullable with a declared default, read and written as
 * JSON by SystemRewardJsonAdapter.
 */
package com.elronor.wego_core.im.bean.systemreward

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.GiftImage
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SystemReward(
    @GiftImage val giftUrl: String? = "",
    val giftNum: Int? = 0,
    val vggUrl: String? = "",
    var chatRewardTag: Int? = 0
) : Serializable
