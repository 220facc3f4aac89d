/*
 * Declares one inject method that takes a FansContactsListActivity instance.
 */
package com.elronor.wego_netease.activity.contacts;

public interface FansContactsListActivity_GeneratedInjector {
    void injectFansContactsListActivity(FansContactsListActivity fansContactsListActivity);
}
