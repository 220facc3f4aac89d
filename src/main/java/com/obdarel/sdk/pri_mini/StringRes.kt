package com.obdarel.sdk.pri_mini

import com.blankj.utilcode.util.StringUtils

/**
 * The string of this resource id, formatted with [args] when given (the dress-up dialog's labels).
 */
fun Int.getString(args: Array<out Any?>? = null): String =
    if (args == null) StringUtils.getString(this) else StringUtils.getString(this, *args)
