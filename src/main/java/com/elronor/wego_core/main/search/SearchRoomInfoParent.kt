package com.elronor.wego_core.main.search

import com.squareup.moshi.JsonClass

/**
 * 搜索返回结果
 */
@JsonClass(generateAdapter = true)
data class SearchRoomInfoParent(
    // 搜索到的房间
    var rooms: List<SearchRoomInfo>?,
    // 搜索到的用户信息
    var users: List<SearchRoomInfo>?
)
