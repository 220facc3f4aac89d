/*
 * Forwards BillingLogger output to LogUtil at the matching level, always under this class's TAG;
 * each override ignores the tag argument it receives.
 */
package com.elronor.wego_core.wallet.impl

import com.qualerix.library_utils.log.LogUtil
import app.logging.BillingLogger

class BillingLoggerImpl : BillingLogger() {

    companion object {
        const val TAG = "BillingLoggerImpl"

        /**
         * Plain factory that returns a new instance on each call.
         */
        @JvmStatic
        fun init():BillingLoggerImpl{
            return BillingLoggerImpl()
        }
    }

    override fun debug(tag: String, msg: String) {
        LogUtil.d(TAG,msg)
    }

    override fun info(tag: String, msg: String) {
        LogUtil.i(TAG,msg)
    }

    override fun warn(tag: String, msg: String) {
        LogUtil.w(TAG,msg)
    }

    override fun error(tag: String, msg: String) {
        LogUtil.e(TAG,msg)
    }
}
