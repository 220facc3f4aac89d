// Stand-in for the Turing risk SDK (outside code that checks the device against its own servers):
// setup takes the config and answers success when the user agreed and a channel is set; nothing is
// sent anywhere.
package com.obdarel.sdk.pri_mini;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SdkInitializer {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    /** The channel the app is registered under; 0 until setup sets it. */
    public static int channel;

    private SdkInitializer() {
    }

    public static String versionInfo() {
        return "device-risk stand-in, channel " + channel;
    }

    /** 0 when the config can be used: the user agreed (-10001 if not) and it names a host (-10002). */
    public static int applyConfig(ResolvedConfig config) {
        SdkConfig sdkConfig = config.config;
        if (sdkConfig.owner == null || !sdkConfig.owner.isAgreed()) {
            return -10001;
        }
        return sdkConfig.hosts == null || sdkConfig.hosts.length == 0 ? -10002 : 0;
    }

    public static int prepareEnvironment() {
        return 0;
    }

    public static void start(ResolvedConfig config) {
    }

    public static void postInit(ResolvedConfig config) {
    }
}
