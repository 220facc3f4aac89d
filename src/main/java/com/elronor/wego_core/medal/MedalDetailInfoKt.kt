/*
 * Maps each medal to a selection bean, marked selected when its id appears in the given list.
 */
@file:JvmName("MedalDetailInfoKt")

package com.elronor.wego_core.medal

fun List<MedalDetailInfo>.getMedalSelectBeans(
    selectedMedalIds: List<Long>
) : List<MedalSelectBean> = map { MedalSelectBean(
        selectedMedalIds.contains(it.id),
        false,
        it)
}
