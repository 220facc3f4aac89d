/*
 * Declares one inject method that takes a UserContactsActivity instance.
 */
package com.elronor.wego_netease.activity.contacts;

public interface UserContactsActivity_GeneratedInjector {
    void injectUserContactsActivity(UserContactsActivity userContactsActivity);
}
