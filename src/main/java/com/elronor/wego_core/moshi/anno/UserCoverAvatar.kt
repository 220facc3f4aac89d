/*
 * Runtime-retained Moshi qualifier that routes a property to its qualified adapter.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserCoverAvatar
