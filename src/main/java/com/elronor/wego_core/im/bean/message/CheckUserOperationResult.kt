/*
 * Holds a user's wealth level, which is nullable and defaults to 0.
 */
package com.elronor.wego_core.im.bean.message

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CheckUserOperationResult( val wealthLevel: Int?=0)
