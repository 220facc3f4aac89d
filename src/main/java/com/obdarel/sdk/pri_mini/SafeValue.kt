package com.obdarel.sdk.pri_mini

/**
 * The value, or 0 when it is null (RechargeModel sends the custom exchange amount through it).
 */
fun Long?.safeValue(): Long = this ?: 0L
