/*
 * Converts the integer relationship code for Moshi. Codes 1 to 4 map to Couple, Friend, Brother
 * and Sister, and every other value maps to RelationshipEmpty.
 */
package com.elronor.wego_core.moshi.adapter.relationship

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.relationship.bean.RelationshipType

class RelationshipTypeAdapter {

    /**
     * Takes a non-null Int, so a JSON null is not turned into RelationshipEmpty here.
     */
    @FromJson
    fun fromJson(value: Int): RelationshipType {
        return when (value) {
            1 -> {
                RelationshipType.RelationshipCouple
            }
            2 -> {
                RelationshipType.RelationshipFriend
            }
            3 -> {
                RelationshipType.RelationshipBrother
            }
            4 -> {
                RelationshipType.RelationshipSister
            }
            else -> {
                RelationshipType.RelationshipEmpty
            }
        }
    }

    @ToJson
    fun toJson(relationshipType: RelationshipType?): Int {
        // A null relationship is written as RelationshipEmpty's value, which is also the read-side
        // fallback.
        return (relationshipType ?: RelationshipType.RelationshipEmpty).value
    }
}
