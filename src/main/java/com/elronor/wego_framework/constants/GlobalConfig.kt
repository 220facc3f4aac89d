/*
 * Holds the application context and channel name set at startup; each getter throws
 * IllegalArgumentException until its setter has run, and JniAesKit reads appContext.
 */
package com.elronor.wego_framework.constants

import android.app.Application

/**
 * 全局配置类，存储应用程序的全局变量，例如全局上下文和渠道名称。
 */
object GlobalConfig {

    /**
     * Null until appContext is assigned.
     */
    private var globalContext: Application? = null

    /**
     * 获取应用程序全局上下文。如果全局上下文未初始化，则抛出异常。
     */
    var appContext: Application
        @JvmStatic
        get() = globalContext
            ?: throw IllegalArgumentException("globalContext is not initialized")

        /**
         * 设置应用程序全局上下文。
         */
        set(value) {
            globalContext = value
        }

    /**
     * Null until channel is assigned.
     */
    private var _channel: String? = null

    /**
     * 获取应用程序渠道名称。如果渠道名称未初始化，则抛出异常。
     */
    var channel: String
        @JvmStatic
        get() = _channel
            ?: throw IllegalArgumentException("channel is not initialized")

        /**
         * 设置应用程序渠道名称。
         */
        set(value) {
            _channel = value
        }
}
