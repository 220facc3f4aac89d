/*
 * Converts JSON integers to Gender (1 Male, 2 Female, any other number Invalid) and writes a
 * Gender back as its value, with null written as Invalid.
 */
package com.elronor.wego_core.moshi.adapter.gender

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.user.bean.Gender

internal class GenderAdapter {
    @FromJson
    fun fromJson(value: Int): Gender {
        return when (value) {
            1 -> Gender.Male
            2 -> Gender.Female
            else -> Gender.Invalid
        }
    }

    @ToJson
    fun toJson(gender: Gender?): Int {
        return (gender ?: Gender.Invalid).value
    }
}
