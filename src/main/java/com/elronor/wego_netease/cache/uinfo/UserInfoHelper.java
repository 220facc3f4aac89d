/*
 * Static front door to a single shared UserInfoObservable that is created the first time an
 * observer registers.
 */
package com.elronor.wego_netease.cache.uinfo;

import java.util.List;

public class UserInfoHelper {

    private static UserInfoObservable userInfoObservable;


    public static void registerObserver(UserInfoObservable.UserInfoObserver observer) {

        // Only registration creates the observable, so unregister, notify and clear calls made
        // before that do nothing. Any change notified before the first registration is dropped.
        if (userInfoObservable == null) {

            userInfoObservable = new UserInfoObservable();
        }

        userInfoObservable.registerObserver(observer);
    }

    public static void unregisterObserver(UserInfoObservable.UserInfoObserver observer) {

        if (userInfoObservable != null) {

            userInfoObservable.unregisterObserver(observer);
        }
    }

    public static void notifyChanged(List<String> accounts) {

        if (userInfoObservable != null) {
            userInfoObservable.notifyObservers(accounts);
        }
    }

    public static void clearAllObserver() {
        if (userInfoObservable != null) {
            userInfoObservable.clearObserver();
        }
    }
}
