package com.obdarel.sdk.pri_mini

/** The number, or 0 when it is null. */
fun Int?.orZero(): Int = this ?: 0

/** The number, or 0 when it is null. */
fun Long?.orZero(): Long = this ?: 0L
