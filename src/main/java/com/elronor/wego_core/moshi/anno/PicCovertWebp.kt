/*
 * Runtime Moshi JSON qualifier; properties carrying it use the adapter qualified by it.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PicCovertWebp
