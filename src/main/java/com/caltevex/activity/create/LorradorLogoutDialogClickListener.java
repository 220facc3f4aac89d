/*
 * Click handler for a dialog on the create-race activity, with two behaviours chosen by the type
 * given at construction.
 */
package com.caltevex.activity.create;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.R;
import com.elronor.wego_framework.dialog.DialogNoticeExtKt;

public final class LorradorLogoutDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CustomDialog dialog;
    public final BaseLorradorGameCreateRaceActivity activity;

    public LorradorLogoutDialogClickListener(CustomDialog customDialog, BaseLorradorGameCreateRaceActivity baseLorradorGameCreateRaceActivity, int i) {
        this.type = i;
        this.dialog = customDialog;
        this.activity = baseLorradorGameCreateRaceActivity;
    }

    @Override
    public final void onClick(View view) {
        BaseLorradorGameCreateRaceActivity baseLorradorGameCreateRaceActivity = this.activity;
        CustomDialog customDialog = this.dialog;
        switch (this.type) {
            // Type 0 closes the dialog first, then hands control to the activity's
            // onEntertainmentRequest.
            case 0:
                customDialog.dismiss();
                baseLorradorGameCreateRaceActivity.onEntertainmentRequest();
                return;
            // Any nonzero type logs out: the wait dialog appears before the presenter's accLogout
            // request starts, and the dialog that was clicked is dismissed last.
            default:
                DialogNoticeExtKt.showWaitDialog(baseLorradorGameCreateRaceActivity, R.string.setting_logout);
                baseLorradorGameCreateRaceActivity.getMvpPresenter().accLogout();
                customDialog.dismiss();
                return;
        }
    }
}
