/*
 * Mutable announcement text and edit flag, serialized by RoomAnnouncementJsonAdapter.
 */
package com.elronor.wego_core.frame.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RoomAnnouncement(
  var announcement: String? = null,
  var isEditState: Boolean = false
)
