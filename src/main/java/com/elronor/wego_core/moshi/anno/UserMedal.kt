package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

/**
 * 用户勋章
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class UserMedal
