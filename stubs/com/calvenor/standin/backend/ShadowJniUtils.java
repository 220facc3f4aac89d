// Stand-in for the native library ndklib-common behind com.qualerix.jni.JniUtils (not to be had):
// a Robolectric shadow, listed in src/test/resources/robolectric.properties, that skips
// System.loadLibrary and answers the native key getters with StandinKeys, the keys the stand-in
// backend uses too. JniUtils' own encrypt/decrypt run unchanged on these keys.
package com.calvenor.standin.backend;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.qualerix.jni.JniUtils", isInAndroidSdk = false)
public class ShadowJniUtils {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static String getAgoraKey(Object obj) {
        return StandinKeys.getAgoraKey();
    }

    @Implementation
    public static String getDk(Object obj) {
        return StandinKeys.getDk();
    }

    @Implementation
    public static String getAkIv(Object obj) {
        return StandinKeys.getAkIv();
    }

    @Implementation
    public static String getAk(Object obj) {
        return StandinKeys.getAk();
    }

    @Implementation
    public static String getNetEaseKey(Object obj) {
        return StandinKeys.getNetEaseKey();
    }
}
