// Stand-in for the Turing risk SDK's setup steps (outside code; the real SDK registers with its own
// servers): checks and keeps the configuration and the device data it would report. The device token
// itself comes from the fingerprint.FingerprintService stand-in.
package com.obdarel.sdk.pri_mini;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitializer {
    /** Set once all setup steps succeeded. */
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** The SDK-wide channel; 0 until a configuration with a positive channel is applied. */
    public static int channel = 0;
    /** The installed packages the last start collected. */
    public static List<String> packageNames = Collections.emptyList();
    /** The Android id the last start collected. */
    public static String androidId;

    private SdkInitializer() {
    }

    public static String versionInfo() {
        return "TuringFD stand-in, channel " + channel;
    }

    /** 0, or -10001 when the configuration has no host or no app id. */
    public static int applyConfig(ResolvedConfig config) {
        if (config.hosts == null || config.hosts.length == 0 || config.appId == null || config.appId.isEmpty()) {
            return -10001;
        }
        return 0;
    }

    /** 0, or -10002 without an application context. */
    public static int prepareEnvironment() {
        ResolvedConfig config = ResolvedConfig.current;
        return config != null && config.appContext != null ? 0 : -10002;
    }

    public static void start(ResolvedConfig config) {
        if (config.packages != null) {
            packageNames = config.packages.getPackageNames();
        }
        if (config.deviceInfo != null) {
            androidId = config.deviceInfo.getAndroidId();
        }
    }

    public static void postInit(ResolvedConfig config) {
        ResolvedConfig.current = config;
    }
}
