/*
 * Click handler that dismisses one CustomDialog, with a kind number picking the branch. Kind 21
 * first navigates through ARouter to the wallet main activity route with selectPosition 1, then
 * dismisses. Every other value, including anything outside 0 to 28, only dismisses.
 */
package com.elronor.wego_wallet.fragment;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * Branch selector fixed at construction; every value other than 21 behaves the same way.
     */
    public final int kind;
    /**
     * Dialog that every branch closes.
     */
    public final CustomDialog dialog;

    public DialogDismissClickListener(CustomDialog customDialog, int kind) {
        this.kind = kind;
        this.dialog = customDialog;
    }

    /**
     * The clicked view argument is ignored; only the stored kind and dialog decide what happens.
     */
    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        CustomDialog customDialog = this.dialog;
        // Only case 21 differs from the rest. A new special kind needs its own case, with its
        // action placed before the dismiss call.
        switch (kind) {
            case 0:
                customDialog.dismiss();
                return;
            case 1:
                customDialog.dismiss();
                return;
            case 2:
                customDialog.dismiss();
                return;
            case 3:
                customDialog.dismiss();
                return;
            case 4:
                customDialog.dismiss();
                return;
            case 5:
                customDialog.dismiss();
                return;
            case 6:
                customDialog.dismiss();
                return;
            case 7:
                customDialog.dismiss();
                return;
            case 8:
                customDialog.dismiss();
                return;
            case 9:
                customDialog.dismiss();
                return;
            case 10:
                customDialog.dismiss();
                return;
            case 11:
                customDialog.dismiss();
                return;
            case 12:
                customDialog.dismiss();
                return;
            case 13:
                customDialog.dismiss();
                return;
            case 14:
                customDialog.dismiss();
                return;
            case 15:
                customDialog.dismiss();
                return;
            case 16:
                customDialog.dismiss();
                return;
            case 17:
                customDialog.dismiss();
                return;
            case 18:
                customDialog.dismiss();
                return;
            case 19:
                customDialog.dismiss();
                return;
            case 20:
                customDialog.dismiss();
                return;
            case 21:
                // Navigation starts before the dismiss, so the route request is made while the
                // dialog is still showing. selectPosition 1 is passed as an int extra for the
                // target screen to read.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).navigation();
                customDialog.dismiss();
                return;
            case 22:
                customDialog.dismiss();
                return;
            case 23:
                customDialog.dismiss();
                return;
            case 24:
                customDialog.dismiss();
                return;
            case 25:
                customDialog.dismiss();
                return;
            case 26:
                customDialog.dismiss();
                return;
            case 27:
                customDialog.dismiss();
                return;
            case 28:
                customDialog.dismiss();
                return;
            // Any kind not listed, such as 29 or a negative value, lands here and only dismisses.
            default:
                customDialog.dismiss();
                return;
        }
    }
}
