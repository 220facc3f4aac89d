/*
 * Rewrites room theme image URLs when they are read from JSON and writes them back as stored. The
 * PicCovertWebp annotation on the return value and on the toJson parameter ties this pair to
 * String values carrying that qualifier.
 */
package com.elronor.wego_core.moshi.adapter.room

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import com.elronor.wego_core.moshi.anno.PicCovertWebp

class RoomThemeAdapter {

    @PicCovertWebp
    @FromJson
    fun fromJson(roomTheme: String?): String {
        if (roomTheme.isNullOrEmpty()) {
            return ""
        }
        var newRoomTheme = roomTheme
        // Only URLs containing the image host string change, matched case-insensitively. For
        // example, a URL with no query gains ?imageslim|imageView2/1/format/webp, while one that
        // already has a ? gains only the |imageView2 part.
        if (roomTheme.contains("res.imagehost.example", true)) {
            if (!roomTheme.contains("?")) {
                newRoomTheme += "?imageslim"
            }
            newRoomTheme += "|imageView2/1/format/webp"
        }
        return newRoomTheme
    }

    @ToJson
    fun toJson(@PicCovertWebp roomTheme: String?): String {
        // Null and empty both become an empty string, so the output is never JSON null.
        return if (roomTheme.isNullOrEmpty()) "" else roomTheme
    }
}
