/*
 * Moshi qualifier annotation; runtime retention lets Moshi see it during adapter lookup.
 */
package com.elronor.wego_core.moshi.anno

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ImageOnly2Webp
