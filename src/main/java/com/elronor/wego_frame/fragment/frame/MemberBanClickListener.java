/*
 * Confirm-button handler for a member action: it calls the room presenter, then closes the dialog.
 * Kind 0 passes the user's uid and current banned flag to operatorMemberBanned. Any other kind
 * asks for a kick through roomKickMemberV2.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_core.user.bean.UserInfo;

public final class MemberBanClickListener implements View.OnClickListener {
    public final int kind;
    public final CustomDialog dialog;
    public final BaseRoomDetailFragment fragment;
    public final UserInfo user;

    public MemberBanClickListener(CustomDialog customDialog, BaseRoomDetailFragment baseRoomDetailFragment, UserInfo userInfo, int kind) {
        this.kind = kind;
        this.dialog = customDialog;
        this.fragment = baseRoomDetailFragment;
        this.user = userInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BaseRoomDetailsPresenter) this.fragment.getMvpPresenter()).operatorMemberBanned(user.getUid(), user.isBanned());
                dialog.dismiss();
                return;
            default:
                int defaultValue = BaseRoomDetailFragment.DEFAULT_VALUE;
                ((BaseRoomDetailsPresenter) this.fragment.getMvpPresenter()).roomKickMemberV2(user.getUid());
                dialog.dismiss();
                return;
        }
    }
}
