package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.BottomDialog;

/**
 * Cancel button of the admin bottom sheets (block reasons, ban times, message bans): every
 * action id only dismisses the sheet; the id tells the sheets apart.
 */
public final class BottomDismissListener implements View.OnClickListener {
    public final int actionId;
    public final BottomDialog dialog;

    public BottomDismissListener(BottomDialog dialog, int actionId) {
        this.actionId = actionId;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
