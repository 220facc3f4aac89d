/*
 * Confirm-button handler that calls operateAllMicroLockOrUnLock on the room presenter and then
 * closes the dialog. The requested flag is the inverse of info.isMicLock(); for example, when it
 * reads true, false is sent. Kind 0 and every other kind do the same.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_core.frame.micro.RoomMicInfo;

public final class MicLockClickListener implements View.OnClickListener {

    public final int kind;
    public final CustomDialog dialog;
    public final BaseRoomDetailFragment fragment;
    public final RoomMicInfo info;

    public MicLockClickListener(CustomDialog customDialog, BaseRoomDetailFragment fragment, RoomMicInfo roomMicInfo, int kind) {
        this.kind = kind;
        this.dialog = customDialog;
        this.fragment = fragment;
        this.info = roomMicInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((BaseRoomDetailsPresenter) this.fragment.getMvpPresenter()).operateAllMicroLockOrUnLock(!this.info.isMicLock());
                this.dialog.dismiss();
                return;
            default:
                ((BaseRoomDetailsPresenter) this.fragment.getMvpPresenter()).operateAllMicroLockOrUnLock(!this.info.isMicLock());
                this.dialog.dismiss();
                return;
        }
    }
}
