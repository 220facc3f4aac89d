/*
 * Error record holding a numeric code, an optional reason, a remote flag that defaults to false,
 * and a required CallbackCode close reason.
 */
package com.elronor.wego_framework.im.entity

import com.elronor.wego_framework.im.constants.CallbackCode

data class ImErrorInfo(
    @Suppress("UNUSED") val code: Int,
    @Suppress("UNUSED") val reason: String? = null,
    @Suppress("UNUSED")  val remote: Boolean = false,
    @Suppress("UNUSED")  val closeReason:CallbackCode
)
