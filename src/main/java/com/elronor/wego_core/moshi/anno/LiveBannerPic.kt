/*
 * Runtime-retained Moshi JSON qualifier for choosing a qualified adapter by annotation.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LiveBannerPic
