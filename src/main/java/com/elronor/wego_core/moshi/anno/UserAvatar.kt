/*
 * Moshi qualifier annotation kept at runtime for reflective adapter matching.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserAvatar
