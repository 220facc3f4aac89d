/*
 * Routes SDK observer callbacks to one of four static handlers, chosen by the int given at
 * construction. Each handler receives the stored target and the event, both cast to the types it
 * expects. Codes 0, 1 and 2 go to the user-info cache, auth status and recent-contacts handlers,
 * and any other value falls to the login-sync handler.
 */
package com.elronor.wego_netease.cache.controller;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.constant.LoginSyncStatus;
import com.elronor.wego_netease.login.core.NetEaseLoginCoreImpl;
import com.elronor.wego_netease.login.recent.NetEaseMsgCoreImpl;
import com.elronor.wego_netease.uikit.observer.LoginSyncDataStatusObserver;

import java.io.Serializable;
import java.util.List;

public final class SwitchingEventObserver implements Observer, Serializable {
    public final int eventType;
    /**
     * Held as Object; its real type must match eventType, which is checked only by the cast at
     * dispatch.
     */
    public final Object target;

    public SwitchingEventObserver(Object target, int eventType) {
        this.eventType = eventType;
        this.target = target;
    }

    @Override
    public void onEvent(final Object event) {
        switch (this.eventType) {
            case 0:
                NimUserInfoCache.onUserInfoUpdated((NimUserInfoCache) this.target, (List) event);
                return;
            case 1:
                NetEaseLoginCoreImpl.onAuthStatusChanged((NetEaseLoginCoreImpl) this.target, (StatusCode) event);
                return;
            case 2:
                NetEaseMsgCoreImpl.dispatchRecentContacts((NetEaseMsgCoreImpl) this.target, (List) event);
                return;
            // Any code outside 0 to 2, negatives included, lands here, so target must be a
            // LoginSyncDataStatusObserver and the event a LoginSyncStatus, or the casts throw.
            default:
                LoginSyncDataStatusObserver.onLoginSyncStatusChanged((LoginSyncDataStatusObserver)this.target, (LoginSyncStatus)event);
                return;
        }
    }
}
