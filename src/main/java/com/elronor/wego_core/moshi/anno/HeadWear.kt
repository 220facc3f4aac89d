/*
 * Runtime-retained Moshi qualifier that selects a matching qualified adapter for a property.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class HeadWear
