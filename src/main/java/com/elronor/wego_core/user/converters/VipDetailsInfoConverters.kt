/*
 * Maps a VipDetailsInfo to JSON text and back through the methods named fromCountryInfo and
 * toCountryInfo, with null passing through as null.
 */
package com.elronor.wego_core.user.converters

import com.elronor.wego_core.moshi.manager.MoshiKit
import com.elronor.wego_core.user.bean.VipDetailsInfo

class VipDetailsInfoConverters {

    fun fromCountryInfo(value: VipDetailsInfo?): String? {
        return value?.let { MoshiKit.moshi.adapter(VipDetailsInfo::class.java).toJson(it) }
    }

    /**
     * Null or empty text gives null. A parse failure prints its stack trace and returns null
     * rather than throwing.
     */
    fun toCountryInfo(value: String?): VipDetailsInfo? {
        return if (value?.isNotEmpty() == true) {
            runCatching { MoshiKit._moshi.adapter(VipDetailsInfo::class.java).fromJson(value) }
                .onFailure { it.printStackTrace() }
                .getOrNull()
        } else null
    }
}
