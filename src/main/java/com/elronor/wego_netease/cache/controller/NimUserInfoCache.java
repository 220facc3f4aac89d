/*
 * Keeps NIM user infos per account in a concurrent map that fills on demand, held by one shared
 * instance. getUserInfo reads the map first and falls back to a synchronous UserService lookup.
 * getUserInfoFromRemote asks UserService to fetch one account and stores what comes back.
 * onUserInfoUpdated overwrites entries from a list of users, and getAlias builds a display name on
 * top of getUserInfo.
 */
package com.elronor.wego_netease.cache.controller;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * NIM user infos by account: read from the cache first, fetched from NIM when missing; updates
 * that NIM reports replace the cached rows.
 */
public final class NimUserInfoCache {
    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    /**
     * ConcurrentHashMap accepts no null keys or values, which is why every put below is guarded by
     * a null check.
     */
    private final Map<String, NimUserInfo> account2UserMap = new ConcurrentHashMap<>();
    private String account;

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public NimUserInfo getUserInfo(String account) {
        // Returning early also keeps a null key away from the map, whose get would throw on it.
        if (account == null) return null;
        NimUserInfo user = account2UserMap.get(account);
        if (user == null) {
            user = NIMClient.getService(UserService.class).getUserInfo(account);
            // Only found users are stored, so an unknown account goes back to UserService on every
            // call.
            if (user != null) account2UserMap.put(account, user);
        }
        return user;
    }

    public void getUserInfoFromRemote(final String account, final RequestCallback<NimUserInfo> callback) {
        NIMClient.getService(UserService.class).fetchUserInfo(Collections.singletonList(account))
                .setCallback(new RequestCallback<List<NimUserInfo>>() {
                    @Override
                    public void onSuccess(List<NimUserInfo> users) {
                        // The request names one account, so the first element is its user; a null
                        // or empty result gives the callback null and leaves the map unchanged.
                        NimUserInfo user = users == null || users.isEmpty() ? null : users.get(0);
                        if (user != null) account2UserMap.put(account, user);
                        if (callback != null) callback.onSuccess(user);
                    }

                    @Override
                    public void onFailed(int code) {
                        if (callback != null) callback.onFailed(code);
                    }

                    @Override
                    public void onException(Throwable exception) {
                        if (callback != null) callback.onException(exception);
                    }
                });
    }

    /** The name NIM holds for the account, or the account itself when no user is known. */
    public String getAlias(String account) {
        NimUserInfo user = getUserInfo(account);
        // A user whose name is null or empty gets the same fallback as a missing user, e.g. name
        // "" yields the account string.
        return user == null || user.getName() == null || user.getName().isEmpty() ? account : user.getName();
    }

    static void onUserInfoUpdated(NimUserInfoCache cache, List<NimUserInfo> users) {
        // A null list changes nothing.
        if (users == null) return;
        for (NimUserInfo user : users) {
            // Entries are keyed by each user's own account, replacing any earlier entry for it.
            cache.account2UserMap.put(user.getAccount(), user);
        }
    }
}
