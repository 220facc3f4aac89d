/*
 * Runtime Moshi qualifier; adapter lookup matches on it when reading properties.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VipIconImage
