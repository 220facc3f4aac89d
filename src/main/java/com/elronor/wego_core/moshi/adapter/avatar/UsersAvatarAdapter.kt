/*
 * Applies the 200x200 avatar rule to each element of an @UsersAvatar list. Image-host URLs gain
 * ?imageslim when they lack a query, and the webp suffix unless an imageView2 step exists. A null
 * or empty list reads and writes as an empty list; otherwise writing returns the list unchanged.
 */
package com.elronor.wego_core.moshi.adapter.avatar

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.UsersAvatar

class UsersAvatarAdapter {
  @FromJson
  @UsersAvatar
  fun fromJson(avatarList: List<String>?): List<String> {
    if (avatarList.isNullOrEmpty()) return listOf()

    return avatarList.map {
      var convertedAvatar = it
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

      convertedAvatar
    }
  }

  @ToJson
  fun toJson(@UsersAvatar avatar: List<String>?): List<String> {
    if (avatar.isNullOrEmpty()) return listOf()

    return avatar
  }
}
