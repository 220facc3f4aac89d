package com.elronor.wego_netease.activity.session;

/**
 * Injects the members of PrivacyChatSessionActivity.
 */
public interface PrivacyChatSessionActivity_GeneratedInjector {
    void injectPrivacyChatSessionActivity(PrivacyChatSessionActivity activity);
}
