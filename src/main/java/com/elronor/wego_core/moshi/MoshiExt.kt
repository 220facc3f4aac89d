package com.elronor.wego_core.moshi

// Strips the 200x200 thumbnail suffix added by the avatar adapters
fun String?.getOriginalAvatar(): String {
    return this?.replace("|imageView2/1/w/200/h/200/format/webp", "") ?: ""
}

/**
 * Keeps the first maxLength chars and appends "...". For example, "abcdefghij" becomes
 * "abcdefg...".
 */
fun String.limitLength(maxLength: Int = 7): String {
    return if (length > maxLength) {
        substring(0, maxLength) + "..."
    } else {
        this
    }
}

/**
 * Null and unparsable text both give 0.
 */
fun String?.toSafeInt(): Int {
    return try {
        this?.toInt() ?: 0
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}
