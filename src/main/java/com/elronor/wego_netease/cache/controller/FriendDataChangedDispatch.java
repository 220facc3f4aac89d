/*
 * Static hooks, one per kind of friend change (changed, added, updated, deleted). Each takes a
 * FriendDataCache observer and a raw list of accounts. The class is abstract and holds no state.
 */
package com.elronor.wego_netease.cache.controller;

import java.util.List;

public abstract class FriendDataChangedDispatch {


    public static void notifyChanged(FriendDataCache.FriendDataChangedObserver obs, List accounts) {
    }

    public static void notifyAdded(FriendDataCache.FriendDataChangedObserver obs, List accounts) {
    }

    public static void notifyUpdated(FriendDataCache.FriendDataChangedObserver obs, List accounts) {
    }

    public static void notifyDeleted(FriendDataCache.FriendDataChangedObserver obs, List accounts) {
    }
}
