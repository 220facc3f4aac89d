/*
 * Wraps a medal detail with selection and expiry flags, converting it to a worn-medal entry by
 * index.
 */
package com.elronor.wego_core.medal

data class MedalSelectBean constructor(
    var isSelected: Boolean = false,
    var isExpired: Boolean = false, // 是否过期
    val medalDetailInfo: MedalDetailInfo,
) {
    fun toMedalWearInfo(index: Int): MedalWearInfo = medalDetailInfo.toMedalWearInfo(index)
}
