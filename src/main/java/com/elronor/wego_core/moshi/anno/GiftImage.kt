/*
 * Moshi qualifier annotation, retained at runtime so qualified adapters can match it.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GiftImage
