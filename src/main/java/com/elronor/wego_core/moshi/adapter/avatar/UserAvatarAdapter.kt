/*
 * Rewrites @UserAvatar strings on read, turning null or empty into "". Image-host URLs gain
 * ?imageslim when they have no query, plus a 200x200 webp thumbnail suffix unless an imageView2
 * step is already present. Writing returns the string unchanged, except that null becomes "".
 */
package com.elronor.wego_core.moshi.adapter.avatar

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.UserAvatar

class UserAvatarAdapter {
  @FromJson
  @UserAvatar
  fun fromJson(avatar: String?): String {
    if (avatar.isNullOrEmpty()) return ""

    var convertedAvatar = avatar
    // Images on the own image host get compression and a 200x200 webp thumbnail
    if (convertedAvatar.contains("res.media-cdn.example", ignoreCase = true)) {
      if (!convertedAvatar.contains("?")) {
        convertedAvatar = "$convertedAvatar?imageslim"
      }

      convertedAvatar = if (!convertedAvatar.contains("|imageView2")) {
        "$convertedAvatar|imageView2/1/w/200/h/200/format/webp"
      } else {
        convertedAvatar
      }
    }

    return convertedAvatar
  }

  @ToJson
  fun toJson(@UserAvatar avatar: String?): String {
    if (avatar.isNullOrEmpty()) return ""

    return avatar
  }
}
