/*
 * Keeps two concurrent account sets, one for friends and one for blocked users, in a single shared
 * instance. buildCache replaces both sets from NIM's FriendService, and registerObservers
 * subscribes or unsubscribes two kept event observers with NIM's change notifications. The static
 * onFriendChanged and onBlackListChanged methods patch the sets and then forward the same account
 * lists to every registered app observer.
 */
package com.elronor.wego_netease.cache.controller;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.friend.FriendServiceObserve;
import com.netease.nimlib.sdk.friend.model.BlackListChangedNotify;
import com.netease.nimlib.sdk.friend.model.FriendChangedNotify;

import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The friend and black lists NIM holds for the logged-in account, kept up to date from NIM's change
 * notifications, which it hands on to the registered observers.
 */
public final class FriendDataCache {

    private static final FriendDataCache INSTANCE = new FriendDataCache();

    /**
     * Concurrent key sets let reads overlap buildCache's clear and refill, although a reader can
     * see a set that is empty or only partly refilled during that window.
     */
    private final Set<String> friendAccounts = ConcurrentHashMap.newKeySet();
    private final Set<String> blackAccounts = ConcurrentHashMap.newKeySet();
    /**
     * CopyOnWriteArrayList lets observers register or unregister while a notification loop runs;
     * the loop keeps seeing the list as it was when the loop began.
     */
    private final List<FriendDataChangedObserver> friendObservers = new CopyOnWriteArrayList<>();
    /**
     * Each event observer is created once and kept, so the same instance is passed to NIM both
     * when registering and when unregistering.
     */
    private final FriendCacheEventObserver friendChangedObserver = new FriendCacheEventObserver(this, 0);
    private final FriendCacheEventObserver blackListChangedObserver = new FriendCacheEventObserver(this, 1);

    public static FriendDataCache getInstance() {
        return INSTANCE;
    }

    public interface FriendDataChangedObserver {
        void onAddedOrUpdatedFriends(List<String> accounts);

        void onDeletedFriends(List<String> accounts);

        void onAddUserToBlackList(List<String> accounts);

        void onRemoveUserFromBlackList(List<String> accounts);
    }

    /** Reads both lists from NIM. */
    public void buildCache() {
        FriendService service = NIMClient.getService(FriendService.class);
        // Clearing before refilling drops accounts NIM no longer returns; for example, a cache of
        // {a, b} rebuilt from [b, c] ends as {b, c}.
        friendAccounts.clear();
        friendAccounts.addAll(service.getFriendAccounts());
        blackAccounts.clear();
        blackAccounts.addAll(service.getBlackList());
    }

    public void registerObservers(boolean register) {
        FriendServiceObserve service = NIMClient.getService(FriendServiceObserve.class);
        // Passing true subscribes both observers and passing false removes the same two instances.
        service.observeFriendChangedNotify(friendChangedObserver, register);
        service.observeBlackListChangedNotify(blackListChangedObserver, register);
    }

    public void registerFriendDataChangedObserver(FriendDataChangedObserver observer, boolean register) {
        // A null observer is ignored, and a repeat registration is skipped, so each observer gets
        // one callback per change.
        if (observer == null) {
            return;
        }
        if (register) {
            if (!friendObservers.contains(observer)) {
                friendObservers.add(observer);
            }
        } else {
            friendObservers.remove(observer);
        }
    }

    static void onFriendChanged(FriendDataCache cache, FriendChangedNotify notify) {
        List<String> added = notify.getAddedOrUpdatedFriendAccounts();
        List<String> deleted = notify.getDeletedFriends();
        // Additions are applied and announced before deletions, and a null or empty list triggers
        // no callback, so observers never receive an empty list.
        if (added != null && !added.isEmpty()) {
            cache.friendAccounts.addAll(added);
            for (FriendDataChangedObserver observer : cache.friendObservers) {
                observer.onAddedOrUpdatedFriends(added);
            }
        }
        if (deleted != null && !deleted.isEmpty()) {
            cache.friendAccounts.removeAll(deleted);
            for (FriendDataChangedObserver observer : cache.friendObservers) {
                observer.onDeletedFriends(deleted);
            }
        }
    }

    static void onBlackListChanged(FriendDataCache cache, BlackListChangedNotify notify) {
        List<String> added = notify.getAddedAccounts();
        List<String> removed = notify.getRemovedAccounts();
        // The same order as the friend update: each set changes before its observers are called,
        // with additions handled before removals.
        if (added != null && !added.isEmpty()) {
            cache.blackAccounts.addAll(added);
            for (FriendDataChangedObserver observer : cache.friendObservers) {
                observer.onAddUserToBlackList(added);
            }
        }
        if (removed != null && !removed.isEmpty()) {
            cache.blackAccounts.removeAll(removed);
            for (FriendDataChangedObserver observer : cache.friendObservers) {
                observer.onRemoveUserFromBlackList(removed);
            }
        }
    }
}
