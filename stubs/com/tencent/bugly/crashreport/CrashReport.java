// Stand-in for Tencent Bugly crash reporting (com.tencent.bugly; the served SDK uploads to Bugly's servers and loads native code).
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;
import java.util.TreeMap;

/**
 * Reports stay on the device: initCrashReport hooks uncaught exceptions (the strategy's callback
 * runs first, then the previous handler); each crash and each posted exception is appended, with
 * the user id and user data, to files/bugly/reports.log.
 */
public final class CrashReport {
    private static final String TAG = "CrashReport";
    private static File reports;
    private static String userId;
    private static final Map<String, String> userData = new TreeMap<>();
    private static UserStrategy strategy;

    private CrashReport() {
    }

    /**
     * appId and isDebug are ignored in this stub, unlike Bugly, which files the app's reports
     * under appId.
     */
    public static synchronized void initCrashReport(Context context, String appId, boolean isDebug, UserStrategy userStrategy) {
        if (reports != null) return;
        File dir = new File(context.getApplicationContext().getFilesDir(), "bugly");
        dir.mkdirs();
        reports = new File(dir, "reports.log");
        strategy = userStrategy;
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            record("crash", error);
            if (previous != null) previous.uncaughtException(thread, error);
        });
    }

    public static void postCatchedException(Throwable error) {
        record("caught", error);
    }

    public static synchronized void setUserId(Context context, String id) {
        userId = id;
    }

    public static synchronized void putUserData(Context context, String key, String value) {
        userData.put(key, value);
    }

    private static synchronized void record(String kind, Throwable error) {
        if (error == null) return;
        StringWriter stack = new StringWriter();
        error.printStackTrace(new PrintWriter(stack));
        Map<String, String> extra = null;
        if (strategy != null && strategy.callback != null && "crash".equals(kind)) {
            // This stub calls only this method, and only for uncaught crashes, always with crash
            // type 0. It never calls onCrashHandleStart2GetExtraDatas, whereas Bugly also asks for
            // extra bytes to attach to the report.
            extra = strategy.callback.onCrashHandleStart(0, error.getClass().getName(), String.valueOf(error.getMessage()), stack.toString());
        }
        if (reports == null) {
            Log.w(TAG, "not initialised; " + kind + ": " + error);
            return;
        }
        try (FileWriter out = new FileWriter(reports, true)) {
            out.write(kind + " " + System.currentTimeMillis() + " user=" + userId + " channel="
                    + (strategy == null ? null : strategy.appChannel) + " data=" + userData
                    + (extra == null ? "" : " extra=" + extra) + "\n" + stack + "\n");
        } catch (IOException e) {
            Log.w(TAG, "cannot write report", e);
        }
    }

    public static class UserStrategy {
        String appChannel;
        CrashHandleCallback callback;

        public UserStrategy(Context context) {
        }

        public void setAppChannel(String channel) {
            appChannel = channel;
        }

        public void setCrashHandleCallback(CrashHandleCallback handleCallback) {
            callback = handleCallback;
        }
    }

    public static class CrashHandleCallback {
        /** crashType 0 is a Java crash, 2 a native one. Extra key-values for the report, or null. */
        public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }

        public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
            return null;
        }
    }
}
