// Stand-in for the Turing risk SDK (outside code, not served): the config the SDK runs with.
package com.obdarel.sdk.pri_mini;

public final class ResolvedConfig {
    /** The config of the last setup. */
    public static ResolvedConfig current;

    public final SdkConfig config;
    public final int channel;

    public ResolvedConfig(SdkConfig config) {
        this.config = config;
        this.channel = config.channel;
    }
}
