// Stand-in for the Turing risk SDK's resolved settings (outside code): the values of one SdkConfig
// that setup uses, and the configuration currently installed.
package com.obdarel.sdk.pri_mini;

import android.content.Context;

public final class ResolvedConfig {
    /** The configuration of the last successful setup. */
    public static ResolvedConfig current;

    public final Context appContext;
    public final int channel;
    public final String appId;
    public final String[] hosts;
    public final DeviceInfoProvider deviceInfo;
    public final PackageListProvider packages;

    public ResolvedConfig(SdkConfig config) {
        this.appContext = config.appContext;
        this.channel = config.channel;
        this.appId = config.appId;
        this.hosts = config.hosts;
        this.deviceInfo = config.listener;
        this.packages = config.callback instanceof PackageListProvider ? (PackageListProvider) config.callback : null;
    }
}
