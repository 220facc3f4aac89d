package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

/**
 * Vip 静态入场特效
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class VipStaticEntranceEffect
