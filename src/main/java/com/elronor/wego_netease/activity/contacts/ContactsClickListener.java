/*
 * Routes a click to one of three static UserContactsActivity openers, chosen by action: 0 opens
 * friends, 1 opens followers, and any other value opens following. The activity and the clicked
 * view are passed through unchanged.
 */
package com.elronor.wego_netease.activity.contacts;

import android.view.View;

public final class ContactsClickListener implements View.OnClickListener {

    public final int action;
    public final UserContactsActivity activity;

    public ContactsClickListener(UserContactsActivity userContactsActivity, int i) {
        this.action = i;
        this.activity = userContactsActivity;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        UserContactsActivity userContactsActivity = this.activity;
        switch (i) {
            case 0:
                UserContactsActivity.openFriendsContacts(userContactsActivity, view);
                return;
            case 1:
                UserContactsActivity.openFollowersContacts(userContactsActivity, view);
                return;
            // Any action other than 0 or 1 ends up here.
            default:
                UserContactsActivity.openFollowingContacts(userContactsActivity, view);
                return;
        }
    }
}
