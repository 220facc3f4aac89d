/*
 * Declares one inject method that takes a FriendsContactsListActivity instance.
 */
package com.elronor.wego_netease.activity.contacts;

public interface FriendsContactsListActivity_GeneratedInjector {
    void injectFriendsContactsListActivity(FriendsContactsListActivity friendsContactsListActivity);
}
