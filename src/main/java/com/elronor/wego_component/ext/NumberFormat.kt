/*
 * Formats counts as short text with K for thousands and M for millions, and parses strings into
 * numbers that fall back to 0. The nullable public wrappers return "0" for null and hand the value
 * to private formatters. Double inputs are cut to Long first, so any fraction is dropped before
 * formatting.
 */
package com.elronor.wego_component.ext

import java.math.BigDecimal
import java.math.MathContext
import java.math.RoundingMode

/**
 * 将Number转化为K、M文本
 * @receiver Number
 * @return String
 */
fun Double?.numToString(): String = if (this != null) numToString(this.toLong()) else "0"

/**
 * Keeps only the whole part of a Double as plain text with no suffix.
 */
fun Double?.numToLongString(): String = if (this != null) numToLong(this) else "0"

fun Long?.numToString(): String = if (this != null) numToString(this) else "0"

fun Double?.numToStringNoPoint(): String = if (this != null) numToStringNoPoint(this.toLong()) else "0"


private fun numToStringNoPoint(number: Long): String = when {
    // Every negative number is below 1000, so negatives always land here and never get a suffix.
    number < 1000L -> number.toString()
    number < 1000000L -> {
        // 使用 BigDecimal 优化 防止 科学计数法的出现
        val num = BigDecimal(number / 1000.0).setScale(0, RoundingMode.FLOOR).toPlainString()
        "${num}K"
    }
    else -> {
        // Integer division drops the thousands remainder first, then floors. For example,
        // 2,999,999 becomes 2999 / 1000.0 = 2.999, shown as "2M".
        val num = BigDecimal(number / 1000 / 1000.0).setScale(0, RoundingMode.FLOOR).toPlainString()
        "${num}M"
    }
}

private fun numToString(number: Long): String = when {
    number < 1000L -> {
        number.toString()
    }
    // Floors to one decimal and strips a trailing zero. For example, 1,250 gives 1.25 → "1.2K",
    // and 2,000 gives 2.0 → "2K".
    number < 1000000L -> {
        // 使用 BigDecimal 优化 防止 科学计数法的出现
        val num = BigDecimal(number / 1000.0, MathContext.DECIMAL32).setScale(1, RoundingMode.FLOOR)
            .stripTrailingZeros().toPlainString()
        "${num}K"
    }
    else -> {
        // There is no larger unit, so 1,500,000,000 gives 1500.0, which prints as "1500M".
        val num = BigDecimal(number / 1000.0 / 1000, MathContext.DECIMAL32).setScale(1, RoundingMode.FLOOR)
            .stripTrailingZeros().toPlainString()
        "${num}M"
    }
}

private fun numToLong(number: Double): String = when {
    else -> {
        // FLOOR rounds toward negative infinity: 12.99 gives "12" and -1.5 gives "-2".
        // toPlainString prints 100 as "100", not "1E+2". NaN or infinite input makes valueOf
        // throw.
        val num = BigDecimal.valueOf(number).setScale(0, RoundingMode.FLOOR)
            .stripTrailingZeros().toPlainString()
        "$num"
    }
}

//扩展函数 : 转成 Int 类型
fun String?.toSafeInt() : Int {
    try {
        if (this != null) {
            // null, empty, non-numeric text and values beyond Int range all give 0. For example,
            // "3000000000" → 0.
            return this.toIntOrNull() ?: 0
        }
    } catch (e : Exception){
        e.printStackTrace()
    }
    return 0
}

//扩展函数 : 转成 Long 类型
fun String?.toSafeLong() : Long {
    try {
        if (this != null) {
            // Decimal text is not accepted, so "1.5" gives 0, not 1.
            return this.toLongOrNull() ?: 0L
        }
    } catch (e : Exception){
        e.printStackTrace()
    }
    return 0L
}

//扩展函数 : 转成 Float 类型
fun String?.toSafeFloat() : Float {
    try {
        if (this != null){
            //判断接口传过来的是否是一个数字的安全性判定
            val num : Float? = this.toFloatOrNull()
            if (num != null) {
                return num
            }
        }
    }catch (e : Exception){
        e.printStackTrace()
    }
    return 0f
}

//扩展函数 : 转成 Double 类型
fun String?.toSafeDouble() : Double {
    try {
        if (this != null){
            //判断接口传过来的是否是一个数字的安全性判定
            val num : Double? = this.toDoubleOrNull()
            if (num != null) {
                return num
            }
        }
    } catch (e : Exception){
        e.printStackTrace()
    }
    return 0.0
}
