/*
 * Routes log calls to the xlog native appender and to the Android console, doing all appender work
 * on the thread behind mHandler so that opening, writing, flushing and closing run one at a time
 * in post order. logByLevel records the caller's thread id, then on that thread switches the
 * appender whenever the target file name differs from mCurrentLog, filters by the console and file
 * levels, and writes. flushToDisk and close post a LatchTask and block the caller until it counts
 * down or three seconds pass. mCurrentLog holds the open file's name, or null when no appender is
 * open.
 */
package com.qualerix.library_utils.log;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;


import com.tencent.mars.xlog.Xlog;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

class XLogProxy {

    /**
     * Never assigned here; it must be set before close, flushToDisk or logByLevel run, or those
     * calls throw NullPointerException.
     */
    static Handler mHandler;

    private static final long msMaxWait = 3000L;

    static final String LOG_NAME = "logs";
    static final String UE_LOG_NAME = "uncaught_exception";

    /**
     * Shared and mutable, so it is only used through buildDayDate from the two synchronized name
     * builders, which keeps concurrent callers from mixing dates.
     */
    private static final Calendar CALENDAR = Calendar.getInstance();
    private static final SimpleDateFormat FORMAT = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final String XLOG_SUFFIX = ".xlog";

    private static final Xlog xlog = new Xlog();

    static LogLevel levelForConsole = LogLevel.LEVEL_NONE;
    static LogLevel levelForFile = LogLevel.LEVEL_INFO;

    /**
     * Read and written on the handler thread; null means no appender is open, which makes flush
     * and close do nothing.
     */
    private static volatile String mCurrentLog;

    static {
        try {
            // The two native libraries are loaded in this order before any Xlog call in this
            // class.
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        } catch (final Exception e) {
            Log.e("XLogProxy", "loadLibrary error,", e);
        }
        // Console output from xlog itself is turned off; console lines are printed through
        // android.util.Log in logByLevel instead.
        Xlog.setConsoleLogOpen(false);
    }

    public XLogProxy() {}

    public static void runFlushTask(final CountDownLatch latch) {
        flushAndCountDown(latch);
    }

    public static void runCloseTask(final CountDownLatch latch) {
        closeAndCountDown(latch);
    }

    /**
     * Returns today's date moved back by duration days, so 0 is today and 1 is yesterday.
     */
    private static Date buildDayDate(final int duration) {
        final Calendar calendar = CALENDAR;
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.add(Calendar.DATE, -duration);

        return calendar.getTime();
    }

    public static void close() {
        final CountDownLatch latch = new CountDownLatch(1);
        // Action 1 makes LatchTask call runCloseTask on the handler thread.
        mHandler.post(new LatchTask(latch, 1));
        try {
            // Waits at most msMaxWait, so if the handler thread is busy or stuck, close returns
            // without the appender having been closed.
            latch.await(msMaxWait, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            Log.e("XLogProxy", "close error ", e);
        }

        Log.i("XLogProxy", "close finish");
    }

    private static void closeAndCountDown(final CountDownLatch latch) {
        closeIfNeed();
        latch.countDown();
    }

    private static void closeIfNeed() {
        if (mCurrentLog != null) {
            // After closing, mCurrentLog is cleared so the next logByLevel call reopens a file
            // through switchOutputFile.
            xlog.appenderClose();
            mCurrentLog = null;
        }
    }

    public static void flushToDisk() {
        final CountDownLatch latch = new CountDownLatch(1);
        // Action 0 selects runFlushTask, which flushes only when a file is open.
        mHandler.post(new LatchTask(latch, 0));
        try {
            latch.await(msMaxWait, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            Log.e("XLogProxy", "flushToDisk error ", e);
        }

        Log.i("XLogProxy", "flushToDisk finish");
    }

    private static void flushAndCountDown(final CountDownLatch latch) {
        if (mCurrentLog != null) {
            xlog.appenderFlush(true);
        }
        // Counted down even when nothing was flushed, so the waiting caller is released right
        // away.
        latch.countDown();
    }

    public static LogLevel getLevelForConsole() {
        return levelForConsole;
    }

    public static LogLevel getLevelForFile() {
        return levelForFile;
    }

    public static String getLogFileSuffix() {
        return XLOG_SUFFIX;
    }

    public static synchronized String getLogName(final int date) {
        // For example, getLogName(1) yields "logs_" plus yesterday's yyyyMMdd plus ".xlog".
        return String.format("%s_%s%s", LOG_NAME, FORMAT.format(buildDayDate(date)), XLOG_SUFFIX);
    }

    public static synchronized String getUEHLogName(final int date) {
        return String.format("%s_%s%s", UE_LOG_NAME, FORMAT.format(buildDayDate(date)), XLOG_SUFFIX);
    }

    public static boolean isConsoleLog(final int level) {
        return level >= levelForConsole.levelInt;
    }

    public static boolean isLogToFile(final int level) {
        return level >= levelForFile.levelInt;
    }

    /**
     * element may be null, in which case class, file and method names are empty and the line
     * number is 0.
     */
    public static void logByLevel(final int level, final String tag, final String logName, final StackTraceElement element, final String msg) {

        // Read before posting, so threadId is the caller's thread id, not the handler thread's.
        final long threadId = Thread.currentThread().getId();
        mHandler.post(() -> {
            // If switchOutputFile returns early because a path is empty, mCurrentLog is unchanged
            // and the switch is tried again on the next message.
            if (!logName.equals(mCurrentLog)) {
                switchOutputFile(logName);
            }

            final int processId = android.os.Process.myPid();
            // Passed along so a log line can be matched to the main thread by comparing it with
            // threadId.
            final long mainThreadId = Looper.getMainLooper().getThread().getId();

            final boolean isConsole = isConsoleLog(level);
            final boolean isFile = isLogToFile(level);

            String className = "";
            String fileName = "";
            String methodName = "";
            int lineNumber = 0;
            String log = "";

            if (element != null) {
                className = element.getClassName();
                fileName = element.getFileName();
                methodName = element.getMethodName();
                lineNumber = element.getLineNumber();
            }

            if (isConsole) {
                log = msgForConsoleLog(fileName, className, methodName, lineNumber, processId, threadId, mainThreadId, msg);
            }

            // Android log priority (3..6) mapped to xlog level (1..4); level 2 is dropped
            switch (level) {
                // Level 3 is written only to the file; it is never printed to the console.
                case 3:
                    if (isFile) {
                        Xlog.logWrite2(1, tag, fileName, methodName, lineNumber, processId, threadId, mainThreadId, msg);
                    }
                    break;
                case 4:
                    if (isConsole) {
                        Log.i(tag, log);
                    }
                    if (isFile) {
                        Xlog.logWrite2(2, tag, fileName, methodName, lineNumber, processId, threadId, mainThreadId, msg);
                    }
                    break;
                case 5:
                    if (isConsole) {
                        Log.w(tag, log);
                    }
                    if (isFile) {
                        Xlog.logWrite2(3, tag, fileName, methodName, lineNumber, processId, threadId, mainThreadId, msg);
                    }
                    break;
                case 6:
                    if (isConsole) {
                        Log.e(tag, log);
                    }
                    if (isFile) {
                        Xlog.logWrite2(4, tag, fileName, methodName, lineNumber, processId, threadId, mainThreadId, msg);
                    }
                    break;
                default:
                    break;
            }

        });
    }

    /**
     * Builds a header and the message, such as "[P:123][T:45][MT:2]at com.a.B.run(B.java:10)"
     * followed by a newline and msg; there is no space before "at".
     */
    private static String msgForConsoleLog(String fileName, String className, String methodName, int lineNumber, int processId, long threadId, long mainThreadId, String msg) {
        final StringBuilder builder = new StringBuilder();
        builder.append("[P:");
        builder.append(processId);
        builder.append("][T:");
        builder.append(threadId);
        builder.append("][MT:");
        builder.append(mainThreadId);
        builder.append("]");
        builder.append("at ");
        builder.append(className)
                .append(".")
                .append(methodName)
                .append("(")
                .append(fileName)
                .append(":")
                .append(lineNumber)
                .append(")\n")
                .append(msg);

        return builder.toString();
    }

    /**
     * Runs only on the handler thread; the previous appender is closed before the new one opens,
     * so one file is open at a time.
     */
    private static void switchOutputFile(final String filePath) {
        final String logPath = LogProxy.getLogPath();
        final String logCacheFileDirPath = LogProxy.getLogCacheFilePath();

        if (StringUtils.isEmpty(logPath) || StringUtils.isEmpty(logCacheFileDirPath)) {
            Log.w("XLogProxy", "logPath is null or logCacheFileDirPath is null");
            return;
        }

        closeIfNeed();

        final File dirFile = new File(logPath);
        final File cacheDirFile = new File(logCacheFileDirPath);
        if (!dirFile.exists()) {
            // A failed mkdirs is only logged; appenderOpen is still called.
            if (!dirFile.mkdirs()) {
                android.util.Log.e("XLogProxy", "make dir failed !!! dir " + logPath);
            }
        }

        if (!cacheDirFile.exists()) {
            if (!cacheDirFile.mkdirs()) {
                android.util.Log.e("XLogProxy", "make dir failed !!! dir " + logCacheFileDirPath);
            }
        }

        Xlog.appenderOpen(1, 0, logCacheFileDirPath, logPath, filePath, 0, "fd6532c842af643d17c13a486c97e7ca2e0830dd9a0e61e4df010ea06e0c0e9322a4624b56f6658cd647d37fe67d007584bd53064b1e3b696a2e1b6733819dd9");

        // Set only after appenderOpen has been called, so logByLevel does not reopen the same file
        // for the next message with this name.
        mCurrentLog = filePath;
    }
}
