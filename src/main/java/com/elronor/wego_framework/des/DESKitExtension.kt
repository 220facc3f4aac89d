package com.elronor.wego_framework.des

import android.util.Base64

data object DESKitExtension {

    /**
     * 将一个 BASE64 字符串解码，返回解码后的字符串
     * @param base64Str 要解码的 BASE64 字符串
     * @return 解码后的字符串
     */
    fun decodeFromBase64(base64Str: String) : String {
        // Malformed input throws IllegalArgumentException. Invalid UTF-8 bytes become replacement
        // characters.
        val decodedBytes = Base64.decode(base64Str, Base64.DEFAULT)
        return String(decodedBytes, Charsets.UTF_8)
    }

    /**
     * 编码一个字符串为 BASE64 字符串形式，返回编码后的字符串
     * @param input 要编码的字符串
     * @return 编码后的 BASE64 字符串
     */
    fun encodeToBase64(input: String) : String{
        val strBytes = input.toByteArray(Charsets.UTF_8)
        // DEFAULT adds line breaks, so "hi" encodes to "aGk=\n".
        return Base64.encodeToString(strBytes, Base64.DEFAULT)
    }
}
