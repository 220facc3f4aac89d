// Stand-in for Qiniu's LogUtil (com.qiniu.android.utils; in the SDK from 8.x, while 7.5.2 is the one served).
package com.qiniu.android.utils;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void v(String tag, String msg) { Log.v(tag, msg); }
    public static void d(String tag, String msg) { Log.d(tag, msg); }
    public static void i(String tag, String msg) { Log.i(tag, msg); }
    public static void w(String tag, String msg) { Log.w(tag, msg); }
    public static void e(String tag, String msg) { Log.e(tag, msg); }
}
