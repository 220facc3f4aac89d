/*
 * Moshi JSON qualifier, retained at runtime so Moshi can match adapters by it.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UsersAvatar
