/*
 * Package-private static holder for the log and cache directory paths that forwards every level,
 * write, flush, close and file-name call to XLogProxy. Loading the class starts a background
 * thread and stores a Handler on its Looper in XLogProxy.mHandler, so that Handler exists before
 * any forwarded call runs.
 */
package com.qualerix.library_utils.log;

import android.os.Handler;
import android.os.HandlerThread;

class LogProxy {

    static {
        // Created once per process at class load; MIN_PRIORITY lets other threads run first.
        HandlerThread logThread = new HandlerThread("LogThread");
        logThread.setPriority(Thread.MIN_PRIORITY);
        logThread.start();
        XLogProxy.mHandler = new Handler(logThread.getLooper());
    }

    /**
     * Both paths stay null until one of LogUtil's init methods sets them.
     */
    private static String logPath;

    private static String logCacheFileDir;//log日志文件缓存地址

    public LogProxy() {
    }

    public static void setLogPath(String path) {
        logPath = path;
    }

    public static void setLogCacheFilePath(String cachePath) {
        logCacheFileDir = cachePath;
    }

    public static void setLevelForConsole(LogLevel level) {
        XLogProxy.levelForConsole = level;
    }

    public static void setLevelForFile(LogLevel level) {
        XLogProxy.levelForFile = level;
    }

    public static LogLevel getLevelForConsole() {
        return XLogProxy.levelForConsole;
    }

    public static LogLevel getLevelForFile() {
        return XLogProxy.levelForFile;
    }

    public static void logByLevel(int level, String tag, String logName, StackTraceElement stackTraceElement, String s) {
        XLogProxy.logByLevel(level, tag, logName, stackTraceElement, s);
    }

    public static void flushToDisk() {
        XLogProxy.flushToDisk();
    }

    public static void close() {
        XLogProxy.close();
    }

    public static String getLogPath() {
        return logPath;
    }

    public static String getLogCacheFilePath() {
        return logCacheFileDir;
    }

    public static String getLogFileSuffix() {
        return XLogProxy.getLogFileSuffix();
    }

    public static String getUEHLogName(int day) {
        return XLogProxy.getUEHLogName(day);
    }

    /**
     * Fixed names passed with each write: ordinary lines go under logs and uncaught exceptions
     * under uncaught_exception, unlike the day-indexed names built by XLogProxy.
     */
    public static String getLogName() {
        return "logs";
    }

    public static String getUELogName() {
        return "uncaught_exception";
    }

    public static String getLogName(int day) {
        return XLogProxy.getLogName(day);
    }
}
