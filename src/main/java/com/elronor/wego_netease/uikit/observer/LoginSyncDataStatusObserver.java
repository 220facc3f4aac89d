/*
 * Holds the latest NIM login sync status in one shared instance, starting at NO_BEGIN.
 * registerLoginSyncDataStatus subscribes or unsubscribes a single SwitchingEventObserver with
 * AuthServiceObserver. onLoginSyncStatusChanged writes a status into the given instance.
 */
package com.elronor.wego_netease.uikit.observer;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.elronor.wego_netease.cache.controller.SwitchingEventObserver;

/**
 * Follows NIM's data sync after login: whether the account's data has been synced since it logged
 * in.
 */
public final class LoginSyncDataStatusObserver {

    private static final LoginSyncDataStatusObserver INSTANCE = new LoginSyncDataStatusObserver();

    private final SwitchingEventObserver loginSyncStatusObserver = new SwitchingEventObserver(this, 3);
    /**
     * NO_BEGIN until the first status is stored.
     */
    private LoginSyncStatus syncStatus = LoginSyncStatus.NO_BEGIN;

    public static LoginSyncDataStatusObserver getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void registerLoginSyncDataStatus(boolean register) {
        // The same observer instance is passed for both true and false, so unregistering removes
        // exactly what registering added.
        NIMClient.getService(AuthServiceObserver.class).observeLoginSyncDataStatus(loginSyncStatusObserver, register);
    }

    public static void onLoginSyncStatusChanged(LoginSyncDataStatusObserver observer, LoginSyncStatus status) {
        // Overwrites the previous status, so only the latest one is kept.
        observer.syncStatus = status;
    }
}
