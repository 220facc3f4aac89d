/*
 * Moshi qualifier annotation with runtime retention for qualified adapter selection.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VipStaticBackground
