package com.elronor.wego_framework.sign

import java.security.MessageDigest

object SignKit {
    private val _messageDigest: MessageDigest = MessageDigest.getInstance("MD5")

    @JvmStatic
    @JvmOverloads
    @Synchronized fun getStringMd5(str: String?, take:Int=7): String {
        var str = str ?: return ""
        if (str.isEmpty()) {
            return ""
        }

        val uByteStr = str.toByteArray(charset = Charsets.UTF_8)
        if (uByteStr.isEmpty()) {
            return ""
        }
        _messageDigest.update(uByteStr)
        // digest() also resets the instance, leaving it clean for the next call.
        val digestBytes = _messageDigest.digest()
        val hexBuilder = StringBuilder(digestBytes.size shl 1)
        val byteIterator = digestBytes.iterator()
        while (byteIterator.hasNext()) {
            val b = byteIterator.next()
            // Masking turns the signed byte into 0..255; e.g. -1 becomes "ff". 5 becomes "5" and
            // is padded to "05".
            var str2 = Integer.toHexString(b.toInt() and 255)
            if (str2.length == 1) {
                str2 = "0$str2"
            }
            hexBuilder.append(str2)
        }
        str = hexBuilder.toString()
        // Keeps the first take hex chars (7 by default) of the 32-char digest.
        str = str.take(take)
        return str
    }

}
