package com.obdarel.sdk.pri_mini;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.StringUtils;

/**
 * Holds the context the SDK was set up with (read under this class's monitor), the SDK's version
 * and config-name suffix and its log calls, and reads the app's strings.
 */
public final class AppContextHolder {
    private static final String TAG = "pri_mini";

    public static Context context;
    public static Context appContext;
    public static String versionName = "1.0.0";
    public static String configSuffix = "";

    private AppContextHolder() {
    }

    public static synchronized void setContext(Context ctx) {
        context = ctx;
        appContext = ctx;
    }

    /**
     * Keeps only the application context, so no activity stays held once it is recreated.
     */
    public static synchronized void clear() {
        if (context != null) {
            setContext(context.getApplicationContext());
        }
    }

    /**
     * With a null argument the string is returned as it is, else it is formatted with it.
     */
    public static String getString(int resId, Object arg) {
        return arg == null ? StringUtils.getString(resId) : StringUtils.getString(resId, arg);
    }

    public static void logMessage(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    public static void logThrowable(Throwable throwable) {
        Log.w(TAG, throwable);
    }

    public static void logStackTrace(Throwable throwable) {
        Log.w(TAG, Log.getStackTraceString(throwable));
    }
}
