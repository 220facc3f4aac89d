/*
 * Adapts friend-cache events to the SDK Observer interface. The type code fixed at construction
 * picks which static FriendDataCache handler receives the stored cache and the event, cast to the
 * matching notify type.
 */
package com.elronor.wego_netease.cache.controller;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.io.Serializable;

public final class FriendCacheEventObserver implements Observer, Serializable {
    public final int eventType;
    public final FriendDataCache cache;


    public FriendCacheEventObserver(FriendDataCache cache, int eventType) {
        this.eventType = eventType;
        this.cache = cache;
    }

    @Override
    public void onEvent(final Object event) {
        // 0: friend list changed, anything else: blacklist changed
        switch (eventType) {
            case 0:
                // A mismatched event object throws ClassCastException at this cast, so the type
                // code must match the subscription the instance is registered for.
                FriendDataCache.onFriendChanged(cache, (FriendChangedNotify) event);
                break;
            default:
                FriendDataCache.onBlackListChanged(cache, (BlackListChangedNotify) event);
                break;
        }
    }
}
