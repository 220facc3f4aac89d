/*
 * Closes a user card dialog and, when the dialog holds a user, opens that user's info page through
 * the dialog's delegate. The mode value picks a switch branch, and both branches run the same
 * steps.
 */
package com.elronor.wego_frame.dialog.user;

import android.view.View;

import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BaseRoomDetailFragment;

public final class UserCardClickListener implements View.OnClickListener {
    public final int mode;
    public final RoomUserInfoDialog dialog;

    public UserCardClickListener(RoomUserInfoDialog roomUserInfoDialog, int i) {
        this.mode = i;
        this.dialog = roomUserInfoDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                RoomUserInfoDialog userDialog = this.dialog;
                UserInfo userInfo = userDialog.userInfo;
                if (userInfo != null) {
                    // The delegate is cast to BaseRoomDetailFragment, so any other UserCardHost
                    // set as the delegate throws a ClassCastException here.
                    UserCardHost userCardHost = userDialog.get_delegate();
                    if (userCardHost != null) {
                        ((BaseRoomDetailFragment) userCardHost).openUserInfoPage(userInfo);
                    }
                }
                // The dialog is dismissed even when userInfo or the delegate is null, so every
                // click closes the card.
                userDialog.dismiss();
                return;
            default:
                RoomUserInfoDialog userDialog2 = this.dialog;
                UserInfo userInfo2 = userDialog2.userInfo;
                if (userInfo2 != null) {
                    UserCardHost userCardHost2 = userDialog2.get_delegate();
                    if (userCardHost2 != null) {
                        ((BaseRoomDetailFragment) userCardHost2).openUserInfoPage(userInfo2);
                    }
                }
                userDialog2.dismiss();
                return;
        }
    }
}
