/*
 * Holds a ranking list, two Long values and an optional own entry, all defaulted.
 */
package com.elronor.wego_core.ranking

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingInfo(

   var rankVoList: List<RankingItemInfo>? = null,

   val now: Long = 0,

   val countdown: Long = 0,

   val me: RankingItemInfo? = null
)
