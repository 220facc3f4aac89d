/*
 * Determines the name of the running process and whether it is the app's main process.
 * getProcessName tries three sources in turn and stops at the first non-empty answer:
 * Application.getProcessName on API 28 and later, a reflective call to
 * ActivityThread.currentProcessName, then the /proc cmdline file. The result is cached in
 * currentProcessName. An empty result counts as not cached, so each call retries every source
 * until one succeeds.
 */
package com.elronor.wego_framework.process

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

@Suppress("unused")
internal object SystemProcessKit {

    private var currentProcessName: String = ""

    /**
     * 通过ActivityThread反射获取进程名
     */
    @SuppressLint("PrivateApi")
    private fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        try {
            @SuppressLint("PrivateApi") val declaredMethod = Class.forName("android.app.ActivityThread", false, Application::class.java.classLoader)
                    .getDeclaredMethod("currentProcessName", *arrayOfNulls<Class<*>>(0))
            declaredMethod.isAccessible = true
            // The method is static, so it is invoked with a null receiver and no arguments. Any
            // failure, including a missing method, is logged and gives null.
            val invoke = declaredMethod.invoke(null, *arrayOfNulls<Any>(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    /**
     * 通过Application获取进程名
     */
    private fun getCurrentProcessNameByApplication(): String? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName()
        } else null
    }

    /**
     * 通过读文件获取进程名
     */
    private fun getProcessFromFile(): String? {
        var bufferedReader: BufferedReader? = null
        return try {
            // cmdline holds the process arguments separated by NUL bytes; ISO-8859-1 maps each
            // byte to one char.
            val fileName = "/proc/" + android.os.Process.myPid() + "/" + "cmdline"
            bufferedReader = BufferedReader(
                    InputStreamReader(
                            FileInputStream(fileName),
                            "iso-8859-1"
                    )
            )
            val builder = StringBuilder()
            var c: Int
            // Stops at the first NUL (0) or at end of file (-1), so only the first argument, the
            // process name, is kept.
            while (bufferedReader.read().also { c = it } > 0) {
                builder.append(c.toChar())
            }
            builder.toString()
        } catch (exception: Exception) {
            null
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取当前进程名(兼容各个版本)
     */
    fun getProcessName(): String {
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        // 通过Application的API获取进程名
        currentProcessName = getCurrentProcessNameByApplication() ?: ""
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        // 通过反射ActivityThread获取进程名
        currentProcessName = getCurrentProcessNameByActivityThread() ?: ""
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        // 通过读取/proc下的cmdline文件获取进程名
        currentProcessName = getProcessFromFile() ?: ""
        if (!TextUtils.isEmpty(currentProcessName)) {
            return currentProcessName
        }
        return currentProcessName
    }

    fun isMainProcess(context: Context?): Boolean {
        if (context == null) {
            return false
        }
        // The main process carries the package name. Another process, such as one named with a
        // ":suffix", gives false, and so does an empty name when every source fails.
        return context.applicationContext.packageName == getProcessName()
    }
}
