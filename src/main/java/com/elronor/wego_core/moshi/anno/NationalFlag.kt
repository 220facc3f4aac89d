/*
 * Moshi qualifier, retained at runtime so adapter lookup can match it.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class NationalFlag
