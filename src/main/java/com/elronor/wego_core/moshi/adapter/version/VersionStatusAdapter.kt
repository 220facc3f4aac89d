/*
 * Maps the integer version status to Status for Moshi: 1 is Release, 2 is Audit, 3 is Enforce, 4
 * is Suggest and 5 is Remove.
 */
package com.elronor.wego_core.moshi.adapter.version

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.bean.Status

class VersionStatusAdapter {

    @FromJson
    fun fromJson(value: Int): Status {
        return when (value) {
            1 -> {
                Status.Release
            }
            2 -> {
                Status.Audit
            }
            3 -> {
                Status.Enforce
            }
            4 -> {
                Status.Suggest
            }
            5 -> {
                Status.Remove
            }
            else -> {
                // Unknown codes share Suggest with code 4, so 0 and 4 read the same.
                Status.Suggest
            }
        }
    }

    @ToJson
    fun toJson(status: Status?): Int {
        // A null status writes Suggest's value.
        return (status ?: Status.Suggest).value
    }
}
