/*
 * String tags for friend-cache and user-cache log output.
 */
package com.elronor.wego_netease.cache.log;

public class UiKitLogTag {

    public static final String FRIEND_CACHE = "FRIEND_CACHE";
    public static final String USER_CACHE   = "USER_CACHE";
}
