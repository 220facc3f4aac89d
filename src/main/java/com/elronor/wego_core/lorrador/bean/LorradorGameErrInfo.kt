/*
 * Carries an error message, which defaults to an empty string when not supplied.
 */
package com.elronor.wego_core.lorrador.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LorradorGameErrInfo(val msg: String? = "")
