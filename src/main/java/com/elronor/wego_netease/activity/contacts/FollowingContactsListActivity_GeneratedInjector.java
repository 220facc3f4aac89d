/*
 * Declares one inject method that takes a FollowingContactsListActivity instance.
 */
package com.elronor.wego_netease.activity.contacts;

public interface FollowingContactsListActivity_GeneratedInjector {
    void injectFollowingContactsListActivity(FollowingContactsListActivity followingContactsListActivity);
}
