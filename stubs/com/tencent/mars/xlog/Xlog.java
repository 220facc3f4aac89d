// Stand-in for Tencent Mars xlog (com.tencent.mars.xlog), which no registry here serves: the log
// appender writes plain text lines to <logDir>/<prefix>_<yyyyMMdd>.xlog instead of the native,
// compressed and encrypted format (the public key is not used).
package com.tencent.mars.xlog;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class Xlog {
    private static final String[] LEVELS = {"V", "D", "I", "W", "E", "F"};
    private static Writer writer;
    private static boolean consoleOpen;

    /**
     * This stub ignores the level, mode, cache directory and cache days, so it writes every line
     * whatever its level. Mars xlog drops lines below the opened level.
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String namePrefix, int cacheDays, String pubKey) {
        closeWriter();
        // The app's clock (XLogProxy names the day's files by System.currentTimeMillis()).
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis()));
        File file = new File(logDir, namePrefix + "_" + day + ".xlog");
        try {
            writer = new FileWriter(file, true);
        } catch (IOException e) {
            Log.e("Xlog", "cannot open " + file, e);
        }
    }

    public static void setConsoleLogOpen(boolean isOpen) {
        consoleOpen = isOpen;
    }

    public static synchronized void logWrite2(int level, String tag, String filename, String funcname, int line,
                                              long pid, long tid, long maintid, String log) {
        String levelName = LEVELS[Math.max(0, Math.min(level, LEVELS.length - 1))];
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        String text = "[" + levelName + "][" + time + "][" + pid + ", " + tid + (tid == maintid ? "*" : "") + "]["
                + tag + "][" + filename + ", " + funcname + ", " + line + "][" + log;
        if (consoleOpen) Log.println(Log.VERBOSE + level, tag, log);
        if (writer == null) return;
        try {
            writer.write(text);
            writer.write('\n');
        } catch (IOException e) {
            Log.e("Xlog", "write failed", e);
        }
    }

    public synchronized void appenderClose() {
        closeWriter();
    }

    /**
     * isSync is ignored here, so the flush always finishes on the calling thread before this
     * returns.
     */
    public synchronized void appenderFlush(boolean isSync) {
        if (writer == null) return;
        try {
            writer.flush();
        } catch (IOException e) {
            Log.e("Xlog", "flush failed", e);
        }
    }

    private static void closeWriter() {
        if (writer == null) return;
        try {
            writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
