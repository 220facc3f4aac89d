/*
 * Flattens selected medals into medal id lists or wear records, keeping the receiver's iteration
 * order; the list version hands each medal its list position as the index, and the map version
 * hands its integer key.
 */
@file:JvmName("MedalSelectBeanKt")

package com.elronor.wego_core.medal

fun List<MedalSelectBean>.getMedalIds(): List<Long> {
    val result = ArrayList<Long>(size)
    for (selectedMedal in this) {
        result.add(selectedMedal.medalDetailInfo.id)
    }
    return result
}

fun List<MedalSelectBean>.toMedalWearsInfo(): List<MedalWearInfo> {
    val result = ArrayList<MedalWearInfo>(size)
    for ((index, selectedMedal) in (withIndex())) {
        result.add(selectedMedal.toMedalWearInfo(index))
    }
    return result
}

fun Map<Int, MedalSelectBean>.toMedalWearsInfo(): List<MedalWearInfo> {
    val result = ArrayList<MedalWearInfo>(size)
    for ((place, selectedMedal) in this) {
        result.add(selectedMedal.toMedalWearInfo(place))
    }
    return result
}
