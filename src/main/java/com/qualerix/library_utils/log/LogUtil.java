/*
 * Static logging front end. init or initForceLogDir picks the log and cache directories, adds a
 * per-process subfolder and stores both in LogProxy. Each v, d, i, w and e call goes through
 * doLog, which returns early when neither console nor file accepts the level; otherwise it builds
 * the text and the caller's stack frame and passes them to LogProxy under the ordinary log name.
 * uncaughtException writes a throwable's trace under a separate name and flushes at once.
 */
package com.qualerix.library_utils.log;


import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.qualerix.library_utils.SystemUtil;
import com.qualerix.library_utils.storage.StorageType;
import com.qualerix.library_utils.storage.StorageUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {
    /**
     * Default tag for the one-argument overloads and for a null tag reaching doLog; setTag
     * replaces it for all later calls.
     */
    private static String TAG = "log";

    /**
     * Set by either init path; setLevelForFile and setConsoleFileLog do nothing until it is true.
     */
    private static boolean isInitSuccess;

    /**
     * Starts from the external storage state, is refreshed by init and forced true by
     * initForceLogDir; uncaughtException writes nothing while it is false.
     */
    private static boolean isStoreExist = Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED);

    public static void init(Context context) {
        LogUtil.init(context, null);
    }

    private static void init(Context context, String logPath) {
        // StorageUtil is initialised here only when a context is given; with a null context it
        // must already be initialised, or the else branch just logs an error and isInitSuccess
        // stays false.
        if (context != null && !StorageUtil.isIsInitSuccess()) {
            StorageUtil.init(context, null);
        }

        if (StorageUtil.isIsInitSuccess()) {
            String logCacheFilePath = StorageUtil.getDirectoryByDirType(StorageType.TYPE_APPLICATION_FILES) + "/logs";
            isStoreExist = StorageUtil.isExternalStorageExist();
            logPath = TextUtils.isEmpty(logPath) ? StorageUtil.getDirectoryByDirType(StorageType.TYPE_LOG) : logPath;

            if (context != null) {
                String processName = SystemUtil.getProcessName(context);
                // Only non-main processes get a subfolder named after the process: with process
                // name p, logs go to logPath/p and the cache to the cache path/p.
                if (!SystemUtil.isMainProcess(context, processName)) {
                    logPath = String.format("%s/%s", logPath, processName);
                    logCacheFilePath = String.format("%s/%s", logCacheFilePath, processName);
                }
            }
            LogProxy.setLogPath(logPath);
            LogProxy.setLogCacheFilePath(logCacheFilePath);
            isInitSuccess = true;
        } else {
            Log.e(TAG, "please init storageUtil first");
        }
    }


    /**
     * 指定日志目录
     */
    public static void initForceLogDir(Application application, String forceLogDir, int versionType) {
        initForceLogDir(application, forceLogDir);

        // versionType takes Android's Log priorities, VERBOSE 2 to ERROR 6, and sets console and
        // file to the same level; other values such as Log.ASSERT leave both levels unchanged.
        switch (versionType) {
            case Log.VERBOSE:
                setLevelForConsole(LogLevel.LEVEL_VERBOSE);
                setLevelForFile(LogLevel.LEVEL_VERBOSE);
                break;
            case Log.DEBUG:
                setLevelForConsole(LogLevel.LEVEL_DEBUG);
                setLevelForFile(LogLevel.LEVEL_DEBUG);
                break;
            case Log.INFO:
                setLevelForConsole(LogLevel.LEVEL_INFO);
                setLevelForFile(LogLevel.LEVEL_INFO);
                break;
            case Log.WARN:
                setLevelForConsole(LogLevel.LEVEL_WARNING);
                setLevelForFile(LogLevel.LEVEL_WARNING);
                break;
            case Log.ERROR:
                setLevelForConsole(LogLevel.LEVEL_ERROR);
                setLevelForFile(LogLevel.LEVEL_ERROR);
                break;
        }
    }

    /**
     * 指定了日志路径
     */
    private static void initForceLogDir(Context context, String forceLogDir) {
        String logCacheFileDir = forceLogDir + "/logs";
        // Storage is taken as present, so uncaughtException will write into the given folder.
        isStoreExist = true;

        if (context != null) {
            String processName = SystemUtil.getProcessName(context);
            // Unlike init, the process name is appended for every process, main included, whenever
            // a context is given.
            forceLogDir = String.format("%s/%s", forceLogDir, processName);
            logCacheFileDir = String.format("%s/%s", logCacheFileDir, processName);
        }

        // mkdirs returns false both when the folder already exists and when creation fails, so
        // only a fresh creation is logged.
        File logDir = new File(forceLogDir);
        //如果文件夹目录不存在，则创建
        if (logDir.mkdirs()) {
            Log.i(TAG, "initForceLogDir: " + forceLogDir + " mkdirs succeed.");
        }

        File cacheDir = new File(logCacheFileDir);
        //如果文件夹目录不存在，则创建
        if (cacheDir.mkdirs()) {
            Log.i(TAG, "initForceLogDir: " + logCacheFileDir + " mkdirs succeed.");
        }

        d(TAG, forceLogDir);
        d(TAG, logCacheFileDir);

        LogProxy.setLogPath(forceLogDir);
        LogProxy.setLogCacheFilePath(logCacheFileDir);
        isInitSuccess = true;
    }

    @Deprecated
    public static void init(String tag, int logLevel) {
        // With no context this succeeds only if StorageUtil was initialised earlier; otherwise the
        // setLevelForFile calls below are ignored, while console levels still change.
        init(null, null);
        if (!TextUtils.isEmpty(tag)) {
            setTag(tag);
        }
        switch (logLevel) {
            case Log.VERBOSE:
                setLevelForConsole(LogLevel.LEVEL_VERBOSE);
                setLevelForFile(LogLevel.LEVEL_VERBOSE);
                break;
            case Log.DEBUG:
                setLevelForConsole(LogLevel.LEVEL_DEBUG);
                setLevelForFile(LogLevel.LEVEL_DEBUG);
                break;
            case Log.INFO:
                setLevelForConsole(LogLevel.LEVEL_INFO);
                setLevelForFile(LogLevel.LEVEL_INFO);
                break;
            case Log.WARN:
                setLevelForConsole(LogLevel.LEVEL_WARNING);
                setLevelForFile(LogLevel.LEVEL_WARNING);
                break;
            case Log.ERROR:
                setLevelForConsole(LogLevel.LEVEL_ERROR);
                setLevelForFile(LogLevel.LEVEL_ERROR);
                break;
        }
    }

    @Deprecated
    public static void setConsoleLog(boolean consoleLog) {
        // true maps to LEVEL_ALL and false to LEVEL_NONE; isConsoleLog only tests for LEVEL_NONE,
        // so any other level counts as on.
        LogProxy.setLevelForConsole(consoleLog ? LogLevel.LEVEL_ALL : LogLevel.LEVEL_NONE);
    }

    @Deprecated
    public static boolean isConsoleLog() {
        return LogProxy.getLevelForConsole().levelInt != LogLevel.LEVEL_NONE.levelInt;
    }

    @Deprecated
    public static void setConsoleFileLog(boolean fileOffline) {
        if (!isInitSuccess) {
            Log.e(TAG, "please init first");
            return;
        }
        LogProxy.setLevelForFile(fileOffline ? LogLevel.LEVEL_ALL : LogLevel.LEVEL_NONE);
    }

    @Deprecated
    public static boolean isConsoleFileLog() {
        return LogProxy.getLevelForFile().levelInt != LogLevel.LEVEL_NONE.levelInt;
    }

    public static void setLevelForConsole(LogLevel levelForConsole) {
        LogProxy.setLevelForConsole(levelForConsole);
    }

    public static void setLevelForFile(LogLevel levelForFile) {
        if (!isInitSuccess) {
            Log.e(TAG, "please init first");
            return;
        }
        LogProxy.setLevelForFile(levelForFile);
    }

    public static LogLevel getLevelForConsole() {
        return LogProxy.getLevelForConsole();
    }

    public static LogLevel getLevelForFile() {
        return LogProxy.getLevelForFile();
    }

    public static void setTag(String tag) {
        TAG = tag;
    }

    public static void close() {
        LogProxy.close();
    }

    private static void doLog(int varLogType, Object varTag, Object varContent, Throwable varThrowable) {
        // Checking both outputs first lets a filtered call skip the stack walk and message
        // building.
        if (!XLogProxy.isConsoleLog(varLogType) && !XLogProxy.isLogToFile(varLogType)) {
            return;
        }

        // Index 5 steps past the stack walk's own frames, getLogStackTraceElement, doLog and the
        // public v/d/i/w/e wrapper to reach the wrapper's caller; another call layer between them
        // would shift it.
        StackTraceElement stackElement = getLogStackTraceElement(5);
        String tag = (varTag != null) ? varTag.toString() : TAG;
        String content = msgForTextLog(varContent, varThrowable);
        LogProxy.logByLevel(varLogType, tag, LogProxy.getLogName(), stackElement, content);
    }

    public static void v(Object content) {
        doLog(Log.VERBOSE, TAG, content, null);
    }

    public static void d(Object content) {
        doLog(Log.DEBUG, TAG, content, null);
    }

    public static void i(Object content) {
        doLog(Log.INFO, TAG, content, null);
    }

    public static void w(Object content) {
        doLog(Log.WARN, TAG, content, null);
    }

    public static void e(Object content) {
        doLog(Log.ERROR, TAG, content, null);
    }

    public static void v(String tag, Object content) {
        doLog(Log.VERBOSE, tag, content, null);
    }

    public static void d(String tag, Object content) {
        doLog(Log.DEBUG, tag, content, null);
    }

    public static void i(String tag, Object content) {
        doLog(Log.INFO, tag, content, null);
    }

    public static void w(String tag, Object content) {
        doLog(Log.WARN, tag, content, null);
    }

    public static void e(String tag, Object content) {
        doLog(Log.ERROR, tag, content, null);
    }

    public static void v(String tag, Object content, Throwable varThrowable) {
        doLog(Log.VERBOSE, tag, content, varThrowable);
    }

    public static void d(String tag, Object content, Throwable varThrowable) {
        doLog(Log.DEBUG, tag, content, varThrowable);
    }

    public static void i(String tag, Object content, Throwable varThrowable) {
        doLog(Log.INFO, tag, content, varThrowable);
    }

    public static void w(String tag, Object content, Throwable varThrowable) {
        doLog(Log.WARN, tag, content, varThrowable);
    }

    public static void e(String tag, Object content, Throwable varThrowable) {
        doLog(Log.ERROR, tag, content, varThrowable);
    }

    public static void uncaughtException(Throwable varThrowable) {
        if (isStoreExist && varThrowable != null) {
            // Index 4, one less than doLog's 5, since no doLog frame sits between this method and
            // its caller.
            StackTraceElement stackElement = getLogStackTraceElement(4);
            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            varThrowable.printStackTrace(pw);
            String info = sw.toString();

            try {
                LogProxy.logByLevel(Log.ERROR, TAG, LogProxy.getUELogName(), stackElement, info);
                // Flushes immediately so the trace reaches disk even if the process ends right
                // after; any failure is printed, not thrown.
                LogProxy.flushToDisk();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flush that LogHelper.getLogFile triggers, but failures are swallowed here instead of
     * propagating.
     */
    public static void flushToDisk() {
        try {
            LogProxy.flushToDisk();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String msgForTextLog(Object varContent, Throwable varThrowable) {
        StringBuilder info = new StringBuilder();

        // Content x plus a throwable gives x, a newline, then the trace; null or empty content
        // gives the trace alone, and both null give an empty string.
        if (varContent != null) {
            info.append(varContent);
        }

        if (varThrowable != null) {
            if (!TextUtils.isEmpty(info.toString())) {
                info.append('\n');
            }
            // Log.getStackTraceString returns an empty string when an UnknownHostException is in
            // the cause chain.
            info.append(Log.getStackTraceString(varThrowable));
        }

        return info.toString();
    }


    private static StackTraceElement getLogStackTraceElement(int varStackTraceIndex) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Returns null when the stack is shorter than the index, and that null is passed on to
        // LogProxy.
        if (stackTrace != null && stackTrace.length > varStackTraceIndex) {
            return stackTrace[varStackTraceIndex];
        }
        return null;
    }
}
