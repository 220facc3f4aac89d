// Stand-in for the NetEase NIM SDK (com.netease.nimlib, native and cloud-bound): only what the app calls.
package com.netease.nimlib.sdk;

import android.content.Context;
import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.auth.LoginInfo;

/**
 * Every service is the one in-process LocalIm: accounts that log in on this device exchange
 * messages through it.
 */
public final class NIMClient {
    private NIMClient() {
    }

    public static void config(Context context, LoginInfo info, SDKOptions options) {
        LocalIm.get().config(context, options);
    }

    public static void initSDK() {
    }

    public static <T> T getService(Class<T> clazz) {
        return clazz.cast(LocalIm.get());
    }

    public static void toggleNotification(boolean on) {
        LocalIm.get().notificationOn = on;
    }

    public static StatusCode getStatus() {
        return LocalIm.get().status();
    }
}
