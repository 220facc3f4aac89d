/*
 * Reads @UserCoverAvatar strings, turning null or empty into "". Image-host URLs not already
 * ending in the 320x320 webp suffix get ?imageslim if they have no query, and then that suffix.
 * Writing maps null to "" and passes other strings through.
 */
package com.elronor.wego_core.moshi.adapter.avatar

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.UserCoverAvatar

class UserCoverAvatarAdapter {
    @FromJson
    @UserCoverAvatar
    fun fromJson(avatar: String?): String {
        if (avatar.isNullOrEmpty()) return ""

        var convertedAvatar = avatar
        // Images on the own image host get compression and a 320x320 webp thumbnail
        if (convertedAvatar.contains("res.media-cdn.example", ignoreCase = true) &&
            !convertedAvatar.endsWith("|imageView2/1/w/320/h/320/format/webp")
        ) {
            if (!convertedAvatar.contains("?")) {
                convertedAvatar = "$convertedAvatar?imageslim"
            }

            // Only this exact trailing suffix blocks the append, so a URL that carries a different
            // imageView2 step keeps it and also gains this one.
            convertedAvatar = "$convertedAvatar|imageView2/1/w/320/h/320/format/webp"
        }

        return convertedAvatar
    }

    @ToJson
    fun toJson(@UserCoverAvatar avatar: String?): String {
        if (avatar.isNullOrEmpty()) return ""

        return avatar
    }
}
