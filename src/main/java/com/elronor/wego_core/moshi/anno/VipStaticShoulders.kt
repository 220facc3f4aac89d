package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

/**
 * Vip 静态肩饰
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VipStaticShoulders
