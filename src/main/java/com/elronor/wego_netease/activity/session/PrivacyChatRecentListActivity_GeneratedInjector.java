package com.elronor.wego_netease.activity.session;

/**
 * Injects the members of PrivacyChatRecentListActivity.
 */
public interface PrivacyChatRecentListActivity_GeneratedInjector {
    void injectPrivacyChatRecentListActivity(PrivacyChatRecentListActivity activity);
}
