/*
 * Maps a list of PrivatePhoto to JSON text and back, treating an empty list or empty text as null.
 */
package com.elronor.wego_core.user.converters

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.user.bean.PrivatePhoto
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType

class PrivatePhotoConverters {

    /**
     * Built once per converter to describe List<PrivatePhoto> for reading. Writing uses the raw
     * List adapter instead.
     */
    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, PrivatePhoto::class.java)

    /**
     * An empty list becomes null, so it reads back as null rather than as an empty list.
     */
    fun fromPrivatePhotoList(value: List<PrivatePhoto>?): String? {
        return value?.takeIf { it.isNotEmpty() }?.let { MoshiKit.moshi.adapter(List::class.java).toJson(it) }
    }

    fun toPrivacyPhoto(value: String?): List<PrivatePhoto>? {
        return value?.takeIf { it.isNotEmpty() }?.let { MoshiKit.fromJson(type, it) }
    }
}
