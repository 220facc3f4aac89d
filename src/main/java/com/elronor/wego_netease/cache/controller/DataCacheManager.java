package com.elronor.wego_netease.cache.controller;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.uinfo.UserServiceObserve;

/**
 * Fills the IM data caches after login and keeps them following NIM's change notifications.
 */
public final class DataCacheManager {

    private static final SwitchingEventObserver userInfoUpdateObserver =
            new SwitchingEventObserver(NimUserInfoCache.getInstance(), 0);

    private DataCacheManager() {
    }

    /** Builds the caches off the main thread. */
    public static void buildDataCacheAsync() {
        new Thread(DataCacheManager::buildDataCache, "DataCacheManager").start();
    }

    public static void buildDataCache() {
        FriendDataCache.getInstance().buildCache();
    }

    @SuppressWarnings("unchecked")
    public static void observeSDKDataChanged(boolean register) {
        FriendDataCache.getInstance().registerObservers(register);
        NIMClient.getService(UserServiceObserve.class).observeUserInfoUpdate(userInfoUpdateObserver, register);
    }
}
