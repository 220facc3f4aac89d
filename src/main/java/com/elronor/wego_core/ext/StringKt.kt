/*
 * String extension helpers for checking URI and URL text, counting display width, rendering HTML,
 * truncating, checking and converting numbers and digits, and adding image-processing parameters
 * to matching image URLs. Each is a standalone top-level function with no shared state, so calls
 * can come in any order. The JvmName annotation makes Java callers use the class StringKt.
 */
@file:JvmName("StringKt")

package com.elronor.wego_core.ext

import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.webkit.URLUtil

/**
 * 判断字符串是否为scheme://host/path 格式的uri
 */
fun String?.isValidUri(): Boolean {
    return try {
        if (this.isNullOrEmpty()) {
            false
        } else {
            val uri = Uri.parse(this)
            // Text counts as a URI only if parsing finds a scheme, so "abc" gives false and
            // "foo:bar" gives true.
            uri.scheme != null
        }
    } catch (e: Exception) {
        false
    }
}

fun String.counterChars(): Int {
    if (TextUtils.isEmpty(this)) return 0
    var iCount = 0
    for (c in this.toCharArray()) {
        // Char codes 1 to 126 count as 1 and all others as 2, so "a中" counts 3.
        iCount += (if (c.code in 1 until 127) 1 else 2)
    }
    return iCount
}

fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun String?.convertWithEllipsis(maxLength: Int): String {
    return if (this != null && this.length > maxLength) {
        // The result can be up to maxLength + 3 chars long, so "abcdef" with 4 gives "abcd...".
        this.substring(0, maxLength) + "..."
    } else {
        this ?: ""
    }
}

fun String.extractDigits(): String {
    return this.filter { it.isDigit() }
}

/** 是否为纯数字 */
fun String?.isNumber(): Boolean {
    if (this == null) return false
    // Java's \d matches ASCII digits only, so an empty string or Arabic-Indic digits give false.
    val regex = "^\\d+$".toRegex()
    return regex.matches(this)
}

/** 科学记数法转换为10进制 */
fun String.scientificToDecimal(): String {
    // Plain decimals such as "12.5" also match and pass through BigDecimal, while "1.2E3" becomes
    // "1200".
    return if (isScientificNotation()) java.math.BigDecimal(this).toPlainString() else this
}

/** 判断是否是科学计数法 */
fun String.isScientificNotation(): Boolean {
    val regex = Regex("^[-+]?[0-9]*\\.?[0-9]+([eE][-+]?[0-9]+)?$")
    return regex.matches(this)
}

/**
 * 将阿拉伯数字（如 ١٢٣）转换为西方数字（如 123）
 */
fun String.convertArabicToWesternNumbers(): String {
    // 定义阿拉伯数字到西方数字的映射
    val arabicDigits = "٠١٢٣٤٥٦٧٨٩"
    val westernDigits = "0123456789"

    // 创建一个映射，将阿拉伯数字的字符映射到对应的西方数字字符
    val digitMap = arabicDigits.mapIndexed { index, arabicChar ->
        arabicChar to westernDigits[index]
    }.toMap()

    // 遍历字符串的每个字符，替换为对应的西方数字
    return this.map { char ->
        digitMap[char] ?: char // 如果是阿拉伯数字则转换，否则保持原样
    }.joinToString("")
}


fun String?.isValidUrl(): Boolean {
    if (this.isNullOrEmpty()) return false
    return URLUtil.isValidUrl(this)
}

fun String?.toQiNiuUrl(width: Int, height: Int, format: String = "webp", isCircle: Boolean = false): String {
    // 为图片地址附加裁剪、格式转换及圆形处理参数
    if (this.isNullOrEmpty()) return ""
    var tempUrl = this

    // Only URLs containing this host text, ignoring case, are rewritten; any other URL is returned
    // unchanged.
    if (tempUrl.contains("res.media.example".toString(), true)) {

        // Dropping an existing parameter tail means a second call rebuilds the same URL instead of
        // stacking parameters.
        val index = tempUrl.indexOf("?imageslim")
        if (index != -1) {
            tempUrl = tempUrl.substring(0, index)
        }

        // The round suffix is added only for non-webp formats, so the default format never gets
        // it.
        val circleStr = if (isCircle && format != "webp") "|roundPic/radius/!100p" else ""
        // For example, width 100 and height 50 give
        // "?imageslim|imageView2/1/w/100/h/50/format/webp" appended.
        tempUrl = "$tempUrl?imageslim|imageView2/1/w/$width/h/$height" +
                "/format/$format$circleStr"
    }
    return tempUrl
}
