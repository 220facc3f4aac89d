/*
 * Writes the gift dialog supplied by the dependency injector straight into the activity's
 * _giftDialog field.
 */
package com.elronor.wego_netease.activity.session;

import com.elronor.wego_component.gift.dialog.GiftDialog;

/**
 * Sets the injected members of PrivacyChatSessionActivity.
 */
public final class PrivacyChatSessionActivity_MembersInjector {
    public static void inject_giftDialog(PrivacyChatSessionActivity instance, GiftDialog giftDialog) {
        instance._giftDialog = giftDialog;
    }
}
