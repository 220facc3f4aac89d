/*
 * Pairs an optional IP address string with an optional list of ban detail records.
 */
package com.elronor.wego_core.frame.bean.external

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BandStatusInfo(
    val ipAddress: String? = null,
    val informationVos: List<BandStatusDetailInfo>? = null
)
