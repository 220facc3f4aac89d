/*
 * Click handler for dialog buttons that always closes the given CustomDialog, with actionId
 * choosing whether an ARouter jump to "/wallet/activity/main" happens first. Ids 20 and 23 pass
 * selectPosition 0 and id 22 passes 2. Every other id, including ones outside 0 to 28, only
 * dismisses.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;

public final class DialogDismissListener implements View.OnClickListener {
    /**
     * Fixed at construction; NoticeDialogBinder2 passes 12 and 19 for its cancel buttons, and both
     * fall into dismiss-only cases.
     */
    public final int actionId;
    /**
     * The dialog closed on every click, whichever case runs.
     */
    public final CustomDialog dialog;

    public DialogDismissListener(CustomDialog customDialog, int actionId) {
        this.actionId = actionId;
        this.dialog = customDialog;
    }

    // Some action ids open the wallet page before dismissing
    @Override
    public void onClick(View view) {
        int i = this.actionId;
        CustomDialog customDialog = this.dialog;
        // Cases 0 to 28 other than 20, 22 and 23 differ in nothing but their label.
        switch (i) {
            case 0:
                customDialog.dismiss();
                break;
            case 1:
                customDialog.dismiss();
                break;
            case 2:
                customDialog.dismiss();
                break;
            case 3:
                customDialog.dismiss();
                break;
            case 4:
                customDialog.dismiss();
                break;
            case 5:
                customDialog.dismiss();
                break;
            case 6:
                customDialog.dismiss();
                break;
            case 7:
                customDialog.dismiss();
                break;
            case 8:
                customDialog.dismiss();
                break;
            case 9:
                customDialog.dismiss();
                break;
            case 10:
                customDialog.dismiss();
                break;
            case 11:
                customDialog.dismiss();
                break;
            case 12:
                customDialog.dismiss();
                break;
            case 13:
                customDialog.dismiss();
                break;
            case 14:
                customDialog.dismiss();
                break;
            case 15:
                customDialog.dismiss();
                break;
            case 16:
                customDialog.dismiss();
                break;
            case 17:
                customDialog.dismiss();
                break;
            case 18:
                customDialog.dismiss();
                break;
            case 19:
                customDialog.dismiss();
                break;
            case 20:
                // Navigation is issued before dismiss, so the wallet page is requested while the
                // dialog is still showing; selectPosition 0 here matches case 23.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation();
                customDialog.dismiss();
                break;
            case 21:
                customDialog.dismiss();
                break;
            case 22:
                // Only this id passes selectPosition 2 to the wallet page.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 2).navigation();
                customDialog.dismiss();
                break;
            case 23:
                // Same route and extra as case 20, so ids 20 and 23 behave identically.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation();
                customDialog.dismiss();
                break;
            case 24:
                customDialog.dismiss();
                break;
            case 25:
                customDialog.dismiss();
                break;
            case 26:
                customDialog.dismiss();
                break;
            case 27:
                customDialog.dismiss();
                break;
            case 28:
                customDialog.dismiss();
                break;
            // Negative ids and ids above 28 land here and get a plain dismiss, the same as the
            // listed dismiss-only cases.
            default:
                customDialog.dismiss();
                break;
        }
    }
}
