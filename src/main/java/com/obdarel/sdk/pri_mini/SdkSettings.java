/*
 * Builds the working SDK settings from an SdkConfig and keeps the application context through
 * AppContextHolder. Fields first get defaults and are then overwritten from the config. The host
 * list is cleaned and a FragmentComponent worker is built over it; when more than one host
 * remains, a HostProbeTask is also submitted to the shared executor. getAppContext reads the
 * stored context back under the AppContextHolder class lock.
 */
package com.obdarel.sdk.pri_mini;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import params.TuringParams;

public final class SdkSettings {

    public static final com.facebook.login.h0_2 sLock;
    public boolean initialized;

    public boolean debug,enableUpload,enableCache,enableLog;
    public String appId;
    public String clientId;
    public String userAgent;
    public String tag = "";
    public String language;
    public String secret;
    public int timeoutMs;
    public int retryLimit;
    public long connectTimeout,readTimeout;
    public String[] hosts;



    public ConsentCallback owner;
    public TuringParams callback;
    public DeviceInfoProvider listener;
    public FragmentComponent worker;
    public Map headers;
    public int channel = 0;
    public boolean enabled = true;

    public static SdkSettings instance;

    static {
        sLock = new com.facebook.login.h0_2(19);
    }

    public SdkSettings(SdkConfig config) {
        this.hosts = null;
        this.timeoutMs = 10000;
        this.appId = "";
        this.clientId = "";
        this.secret = "";
        this.language = "";
        this.headers = new HashMap<>();
        this.userAgent = "";
        this.enableCache = true;
        this.debug = false;
        this.enableLog = true;
        this.enableUpload = true;
        this.connectTimeout = 200000;
        this.readTimeout = 60000;
        this.retryLimit = 3;
        this.initialized = false;
        AppContextHolder.setContext(config.appContext);
        this.tag = "";
        // The later assignments are the ones that stick, so connectTimeout ends at 5000,
        // readTimeout at 60000 and retryLimit at 3.
        this.connectTimeout = 5000;
        this.readTimeout = 60000;
        this.retryLimit = 3;
        this.secret = "";
        this.clientId = config.clientId;
        this.language = "";
        // headers is the same Map object as config.extras, so later changes to that map show up
        // here too.
        this.headers = config.extras;
        this.channel=config.channel;
        // enabled comes from config.debug, while debug itself is forced to false; userAgent is
        // taken from config.region.
        this.enabled = config.debug;
        this.userAgent = config.region;
        this.appId = config.appId;
        this.enableLog = config.enableLog;
        this.enableCache = config.enableCache;
        this.debug = false;
        this.enableUpload = config.enableUpload;
        this.owner = config.owner;
        this.listener = config.listener;
        this.callback = config.callback;
        this.hosts = config.hosts;
        String[] hosts = this.hosts;
        // 过滤掉空的 host，全部为空时置为 null
        if (hosts != null) {
            if (hosts.length == 0) {
                this.hosts = null;
            } else {
                ArrayList list = new ArrayList();
                for (String str : this.hosts) {
                    if (str != null && !str.isEmpty()) {
                        list.add(str);
                    }
                }
                this.hosts = list.isEmpty() ? null : (String[]) list.toArray(new String[0]);
            }
        }
        // Replaces a null list with a single empty string, so the worker always gets at least one
        // entry.
        if (this.hosts == null) {
            this.hosts = new String[]{""};
        }
        if (this.worker != null) {
            this.initialized = true;
            return;
        }
        int i = this.timeoutMs;
        // Any timeout below 1000 ms, including 0 or a negative value, is reset to 10000.
        if (i < 1000) {
            this.timeoutMs = 10000;
        }
        String[] hostList = this.hosts;
        int timeout = this.timeoutMs;
        FragmentComponent component = new FragmentComponent(hostList);
        // Probing runs in the background only when there are at least two hosts to pick from; a
        // single host leaves the component as built.
        if (hostList.length > 1) {
            ExecutorHolder.executor.submit(new HostProbeTask(component, timeout));
        }

        this.worker = component;

    }




    // 读取当前持有的上下文
    public static Context getAppContext() {
        Context context;
        // Reads under the AppContextHolder class lock so it is ordered with any writer that holds
        // the same monitor.
        synchronized (AppContextHolder.class) {
            context = AppContextHolder.context;
        }
        return context;
    }

}
