/*
 * Confirm-button handler for the reset notice dialog. It asks the more view to reset room info,
 * then dismisses the dialog. Action 0 passes reset type 1; any other action passes 2.
 */
package com.elronor.wego_main.widget.live;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;

public final class MoreDialogClickListener implements View.OnClickListener {

    public final int action;
    public final CustomDialog dialog;
    public final HomeLiveItemMoreView moreView;

    public MoreDialogClickListener(CustomDialog customDialog, HomeLiveItemMoreView homeLiveItemMoreView, int i) {
        this.action = i;
        this.dialog = customDialog;
        this.moreView = homeLiveItemMoreView;
    }

    @Override
    public void onClick(View view) {
        int i = this.action;
        CustomDialog customDialog = this.dialog;
        HomeLiveItemMoreView homeLiveItemMoreView = this.moreView;
        switch (i) {
            case 0:
                homeLiveItemMoreView.performResetRoomInfo(1);
                customDialog.dismiss();
                return;
            // Every nonzero action lands here, not only 1.
            default:
                homeLiveItemMoreView.performResetRoomInfo(2);
                customDialog.dismiss();
                return;
        }
    }

}
