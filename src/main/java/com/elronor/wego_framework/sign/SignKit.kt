/*
 * Produces a lowercase hex MD5 of UTF-8 text, cut to its first take characters (7 by default).
 */
package com.elronor.wego_framework.sign

import java.security.MessageDigest

object SignKit {
    private val _messageDigest: MessageDigest = MessageDigest.getInstance("MD5")

    @JvmStatic
    @JvmOverloads
    @Synchronized fun getStringMd5(text: String?, take:Int=7): String {
        var value = text ?: return ""
        if (value.isEmpty()) {
            return ""
        }

        val uByteStr = value.toByteArray(charset = Charsets.UTF_8)
        if (uByteStr.isEmpty()) {
            return ""
        }
        _messageDigest.update(uByteStr)
        val digestBytes = _messageDigest.digest()
        val hexBuilder = StringBuilder(digestBytes.size shl 1)
        val byteIterator = digestBytes.iterator()
        while (byteIterator.hasNext()) {
            val b = byteIterator.next()
            // Masking with 255 maps negative bytes to 0-255, and padding turns 0x0A into "0a",
            // giving a 32-char hash before the cut.
            var hex = Integer.toHexString(b.toInt() and 255)
            if (hex.length == 1) {
                hex = "0$hex"
            }
            hexBuilder.append(hex)
        }
        value = hexBuilder.toString()
        value = value.take(take)
        return value
    }

}
