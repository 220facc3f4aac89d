/*
 * Holds one app update record read from JSON; every field is nullable, so a missing key leaves it
 * null.
 */
package com.elronor.wego_core.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AppUpdateInfo(
    val os: String?,
    val version: String?,
    val status: Status?,
    val versionDesc: String?,
    val updateVersion: String?,
    val updateVersionDesc: String?,
    val downloadUrl: String?,
    val kickWaiting: Int?
) {
    /**
     * A null status also counts as not enforced.
     */
    val isNotEnforce: Boolean get() = status != Status.Enforce
}
