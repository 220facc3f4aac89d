/*
 * Holds one shared LoggerHelper for core events. injectLoggerImpl sets its implementation and tag,
 * setLogEnabled switches it on or off, and both return the object so calls can be chained.
 */
package com.lanvovo.core.event

import logging.LogImpl
import logging.LoggerHelper

/**
 * Core Event 的 Logger 工具
 *
 * 详情可參考 LoggerHelper 源碼說明
 *
 * @see LoggerHelper
 */
internal object CoreEventLogger {

    private val _loggerHelper = LoggerHelper()

    @JvmStatic
    val loggerHelper: LoggerHelper get() = _loggerHelper

    @JvmStatic
    fun injectLoggerImpl(logImpl: LogImpl): CoreEventLogger {
        _loggerHelper.logImpl = logImpl
        // The tag is always the simple class name, so it is set again on every injection.
        _loggerHelper.tag = CoreEventLogger::class.java.simpleName
        return CoreEventLogger
    }

    @JvmStatic
    fun setLogEnabled(isEnabled: Boolean): CoreEventLogger {
        _loggerHelper.enabled = isEnabled
        return CoreEventLogger
    }
}
