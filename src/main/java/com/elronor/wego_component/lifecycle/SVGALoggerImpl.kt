/*
 * ILogger implementation that sends every SVGA log level, including verbose, warn and error, to
 * LogUtil.d under this class's own TAG, with the caller's tag and message folded into the text.
 */
package com.elronor.wego_component.lifecycle

import com.qualerix.library_utils.log.LogUtil
import logging.ILogger

class SVGALoggerImpl private constructor() : ILogger {

    companion object {
        private const val TAG = "SVGALoggerImpl"

        /**
         * Returns a new instance on each call; nothing is cached.
         */
        fun init(): SVGALoggerImpl = SVGALoggerImpl()
    }

    fun verbose(tag: String, msg: String) {
        LogUtil.d(TAG, "verbose -> tag: $tag ; msg : $msg.")
    }

    override fun info(tag: String, msg: String) {
        LogUtil.d(TAG, "info -> tag: $tag ; msg : $msg.")
    }

    override fun debug(tag: String, msg: String) {
        LogUtil.d(TAG, "debug -> tag: $tag ; msg : $msg.")
    }

    fun warn(tag: String, msg: String) {
        LogUtil.d(TAG, "warn -> tag: $tag ; msg : $msg.")
    }

    override fun error(tag: String, msg: String?, error: Throwable?) {
        LogUtil.d(TAG, "error -> tag: $tag ; msg : $msg ; error: $error.")
    }

}
