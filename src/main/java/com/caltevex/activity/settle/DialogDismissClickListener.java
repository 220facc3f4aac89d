/*
 * Dismisses a dialog on click. When built with code 10, it first opens the wallet main screen at
 * position 1; any other code only dismisses.
 */
package com.caltevex.activity.settle;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int index;
    public final CustomDialog dialog;

    public DialogDismissClickListener(CustomDialog dialog, int to) {
        this.index = to;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int item = index;
        CustomDialog dialog = this.dialog;
        switch (item) {
            case 10:
                // The route is requested before the dialog is dismissed.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 1).navigation();
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
