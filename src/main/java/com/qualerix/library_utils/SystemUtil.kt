/*
 * Reports whether a package's task is in front, in the background or absent, and names the current
 * process. getProcessName and inMainProcess try three sources in order and stop at the first
 * non-empty name. The sources are Application.getProcessName, the hidden
 * ActivityThread.currentProcessName reached through reflection, and then a retried scan of
 * ActivityManager's running processes. The main-process checks compare that name with the package
 * name.
 */
package com.qualerix.library_utils

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

object SystemUtil {

    /**
     *
     *判断App前后台状态
     * @param context
     * @param packageName
     * @return 0: 已经死亡 1: 前台存活 2: 后台存活
     */
    @JvmStatic
    fun getAppAliveStatus(context: Context, packageName: String): Int {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Lists up to 20 tasks, most recent first; on newer Android versions the list may leave
        // out other apps' tasks.
        val taskInfos =
            activityManager.getRunningTasks(20)
        if (taskInfos != null && taskInfos.isNotEmpty()) {
            // A match on the front task gives 1, and a match anywhere later gives 2: for tasks
            // [other, target] the result is 2.
            if (taskInfos[0].topActivity?.packageName == packageName) {
                return 1
            }
            for (taskInfo in taskInfos) {
                if (taskInfo.topActivity?.packageName == packageName) {
                    return 2
                }
            }
        } else {
            return 0
        }
        return 0
    }

    /**
     * 通过ActivityManager 获取进程名
     * @param context 上下文
     * @return 进程名
     */
    private fun getCurrentProcessNameByActivityManager(context: Context): String {
        val pid = Process.myPid()
        var processName = ""
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
        var i = 0
        // Pre-increment runs the body for i = 1 to 4. That means up to four scans, each miss
        // followed by a 100 ms sleep, so the caller can block for about 400 ms.
        while ((++i) < 5) {
            // Not found yet: wait and try again.
            if (manager != null) {
                val processInfos = manager.runningAppProcesses
                if (processInfos != null && !processInfos.isEmpty()) {
                    for (info in processInfos) {
                        if (info.pid == pid) {
                            processName = info.processName
                            return processName
                        }
                    }
                }
            }
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
        // After four misses the package name is returned, which makes inMainProcess answer true.
        return context.packageName
    }

    /**
     * 通过ActivityThread 获取当前进程名字
     * @return 进程名
     */
    private fun getCurrentProcessNameByActivityThread(): String? {
        var processName: String? = null
        // Loads the hidden class without initializing it and looks up its no-argument method. Any
        // failure returns null, so the caller moves on to the next source.
        @SuppressLint("PrivateApi") val declaredMethod = try {
            @SuppressLint("PrivateApi") val activityThread =
                Class.forName(
                    "android.app.ActivityThread",
                    false,
                    Application::class.java.classLoader
                )
            activityThread.getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
        } catch (e: Throwable) {
            e.printStackTrace()
            return processName
        }

        val invoke: Any
        try {
            // Lifts access checks on the hidden method. The null receiver fits a static method,
            // and a non-String result leaves the name null.
            declaredMethod.isAccessible = true
            invoke = declaredMethod.invoke(null, *arrayOfNulls(0))
            if (invoke is String) {
                processName = invoke
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    /**
     * 通过Application 新API获取进程名，无需反射。
     * @return 进程名
     */
    private fun getCurrentProcessNameByApplication(): String? {
        // Application.getProcessName exists only from API 28, so older versions get null here.
        return if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName()
        } else null
    }

    /**
     * 依次通过Application、ActivityThread、ActivityManager 获取进程名
     * @return 进程名
     */
    @JvmStatic
    fun getProcessName(context: Context): String {
        // A null or empty name from one source moves the lookup to the next; the ActivityManager
        // step never returns null.
        val processName = getCurrentProcessNameByApplication()
        if (processName != null && !processName.isEmpty()) {
            return processName
        }
        val processNameByActivityThread = getCurrentProcessNameByActivityThread()
        if (processNameByActivityThread != null && !processNameByActivityThread.isEmpty()) {
            return processNameByActivityThread
        }
        return getCurrentProcessNameByActivityManager(context)
    }

    /**
     * Runs the same lookup as getProcessName, so the result equals isMainProcess(context,
     * getProcessName(context)).
     */
    @JvmStatic
    fun inMainProcess(context: Context): Boolean {
        val processName = getCurrentProcessNameByApplication()
        if (processName != null && !processName.isEmpty()) {
            return context.packageName.equals(processName)
        }
        val processNameByActivityThread = getCurrentProcessNameByActivityThread()
        if (processNameByActivityThread != null && !processNameByActivityThread.isEmpty()) {
            return context.packageName.equals(processNameByActivityThread)
        }
        val currentProcessNameByActivityManager =
            getCurrentProcessNameByActivityManager(context)
        return context.packageName.equals(currentProcessNameByActivityManager)
    }

    /**
     * 判断给定进程名是否为主进程
     * @param context
     * @param processName
     * @return
     */
    @JvmStatic
    fun isMainProcess(context: Context, processName: String): Boolean {
        // Only compares the given name with the package name and does no lookup of the current
        // process.
        return context.packageName == processName
    }

}
