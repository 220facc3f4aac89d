package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

/**
 * 等级的 图片
 */
@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class LevelImage
