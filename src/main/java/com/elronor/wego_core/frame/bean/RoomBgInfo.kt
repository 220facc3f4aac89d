/*
 * Describes a room background entry that Moshi reads and writes through a generated adapter.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass
import com.elronor.wego_core.moshi.anno.PicCovertWebp
import com.elronor.wego_core.support.SelectInfo

/**
 * Every parameter has a default, so the adapter can build an instance from JSON that omits any
 * key.
 */
@JsonClass(generateAdapter = true)
data class RoomBgInfo(
    val id: Int = 0,
    @PicCovertWebp
    val picUrl: String? = null,
    val beginDate: Long? = 0,
    val endDate: Long? = 0,
    val createDate: Long = 0,
    val sortNo: Int = 0,
    val status: String? = null,
    val type: Int = 0,
    val name:String? = null,
    val uids:MutableList<Long>? = null,
    val tagIds: MutableList<Int>? = null,
    val audit:Int? = null,
    val itemType: Int = 0,
    val select: Int= 0
):SelectInfo()
