/*
 * Collects the options a caller supplies before the SDK settings are built. The debug, cache, log
 * and upload switches, region and clientId are fixed constants. The host list, appId, channel,
 * extras, callback and listener are public, mutable fields that can be set after construction.
 * SdkSettings copies these values in its constructor, so any change has to be made before that
 * object is created.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import params.TuringParams;

public final class SdkConfig {

    public final boolean debug = true;
    public final String region = "";
    public TuringParams callback;
    public final String clientId = "";
    public final boolean enableCache =true;

    public final boolean enableLog =true;

    public final boolean enableUpload =true;

    public final ConsentCallback owner;

    public DeviceInfoProvider listener;

    public String[] hosts = null;

    public String appId = "";

    public int channel = 0;

    public Map extras = new HashMap<>();

    // 内部使用 Application Context
    public final Context appContext;

    public SdkConfig(Context context, ConsentCallback event_listener) {

        // Keeps the application context rather than the one passed in, which must not be null.
        this.appContext = context.getApplicationContext();

        this.owner = event_listener;

    }
}
