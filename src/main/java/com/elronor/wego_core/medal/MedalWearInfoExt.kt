/*
 * Maps wear records to lookup tables and request parameters.
 */
@file:JvmName("MedalWearInfoKt")

package com.elronor.wego_core.medal

// 勋章 id -> 佩戴位置下标（pit 从 1 开始）
fun List<MedalWearInfo>.getMedalIdsWithIndexMap(): Map<Long, Int> {
    // A missing pit gives -1 and pit 1 gives 0; if an id repeats, the later record's position
    // wins.
    return associate { it.id to ((it.pit ?: 0) - 1) }
}

fun List<MedalWearInfo>.toMedalWearsParam(): List<MedalWearParam> {
    val result = ArrayList<MedalWearParam>(size)
    for ((index, wearInfo) in (withIndex())) {
        result.add(MedalWearParam(wearInfo.id, wearInfo.pit))
    }
    return result
}
