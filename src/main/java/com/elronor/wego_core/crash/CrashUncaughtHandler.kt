/*
 * Acts as a process-wide sink for errors, installed both as the default handler for uncaught
 * thread exceptions and as RxJava's global error handler. init() must be called on the singleton
 * to install it. The handler that was in place when the instance was built is remembered and
 * receives most crashes after they are logged. RxJava errors are only logged or dropped, never
 * rethrown.
 */
package com.elronor.wego_core.crash

import android.os.Process
import android.util.Log
import com.qualerix.library_utils.log.LogUtil
import io.reactivex.functions.Consumer
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.TimeoutException
import kotlin.LazyThreadSafetyMode
import kotlin.system.exitProcess

class CrashUncaughtHandler private constructor() : Thread.UncaughtExceptionHandler, Consumer<Throwable> {

    /**
     * Read when the instance is constructed, so it holds whatever handler was installed before
     * init() replaces it with this one.
     */
    private var _defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()


    fun init() {
        Thread.setDefaultUncaughtExceptionHandler(this)
        // RxJava errors that have no subscriber left to receive them now arrive at accept()
        // instead.
        RxJavaPlugins.setErrorHandler(this)
    }

    override fun accept(throwable: Throwable) {
        // For undeliverable errors only the cause is considered: IOException and
        // InterruptedException causes are dropped silently, and any other cause is logged.
        if (throwable is UndeliverableException) {
            // Merely log undeliverable exceptions
            val cause = (throwable as UndeliverableException?)!!.cause
            if (cause is IOException) {
                return
            }
            if (cause is InterruptedException) {
                return
            }
            Log.e(TAG, "RxJavaPlugins Undeliverable exception received", cause)
        } else {
            Log.e(TAG, "RxJavaPlugins Other exception received", throwable)

        }
    }

    /**
     * 当程序发生未被捕获的异常时调用此方法。
     *
     * @param thread 发生异常的线程
     * @param ex 未处理的异常
     */
    override fun uncaughtException(thread: Thread, ex: Throwable) {
        LogUtil.e("uncaughtException", ex.message)
        LogUtil.uncaughtException(ex)
        if (_defaultHandler != null) {
            // A TimeoutException on the FinalizerWatchdogDaemon thread is swallowed after logging;
            // it is neither passed on nor allowed to end the process.
            if (thread.getName().equals("FinalizerWatchdogDaemon") && ex is TimeoutException) {
                // do nothing
            } else {
                _defaultHandler?.uncaughtException(thread, ex)
            }
        } else {
            // With no earlier handler, this waits three seconds, then kills its own process and
            // exits with status 1; an interrupt during the wait is only logged, and the kill still
            // follows.
            try {
                Thread.sleep(3000)
            } catch (e: InterruptedException) {
                Log.e(TAG, "error : ", e)
            }
            Process.killProcess(Process.myPid())
            exitProcess(1)
        }
    }


    companion object {

        private const val TAG = "CrashUncaughtHandler"

        @JvmStatic
        val instance: CrashUncaughtHandler by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            CrashUncaughtHandler()
        }

    }
}
