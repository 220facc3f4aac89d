/*
 * Moshi adapter that maps an integer to GiftType by comparing it with each listed type's value; an
 * absent value reads as Normal, an unmatched number reads as All, and a null GiftType is written
 * as All's value.
 */
package com.elronor.wego_core.moshi.adapter.gift

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.gift.bean.GiftType

internal class GiftWallTypesAdapter {
    @FromJson
    fun fromJson(giftTypes: Int?): GiftType {
        return when (giftTypes) {
            null -> GiftType.Normal
            GiftType.Vip.value -> GiftType.Vip
            GiftType.Normal.value -> GiftType.Normal
            GiftType.Game.value -> GiftType.Game
            GiftType.Lucky.value -> GiftType.Lucky
            GiftType.Package.value -> GiftType.Package
            GiftType.Relation.value -> GiftType.Relation
            else -> GiftType.All
        }
    }

    @ToJson
    fun toJson(giftTypes: GiftType?): Int {
        return (giftTypes ?: GiftType.All).value
    }
}
