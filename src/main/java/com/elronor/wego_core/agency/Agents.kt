/*
 * Holds the guild list that arrives under the JSON key guildVOS.
 */
package com.elronor.wego_core.agency

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
/**
 * property [guildList] 公会列表
 */
data class Agents(@Json(name = "guildVOS") val guildList: List<Agency>?)
