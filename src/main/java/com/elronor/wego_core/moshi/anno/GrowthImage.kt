/*
 * Moshi JSON qualifier, kept at runtime so Moshi can read it reflectively.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GrowthImage
