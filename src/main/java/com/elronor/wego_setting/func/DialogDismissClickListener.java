/*
 * Closes a CustomDialog when a button is tapped, and for two types navigates through ARouter
 * first. Type 0 opens the wallet main route with selectPosition 0. Type 21 opens the common web
 * view route at the user VIP centre URL for VipLevel7. Every other type, including values outside
 * 0–28, only dismisses.
 */
package com.elronor.wego_setting.func;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.uri.BaseUrl;
import com.elronor.wego_core.vip.VipLevel;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int type;
    public final CustomDialog dialog;

    /**
     * type picks the branch in onClick; the dialog given here is the one every branch dismisses.
     */
    public DialogDismissClickListener(CustomDialog customDialog, int i) {
        this.type = i;
        this.dialog = customDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                // Adds an int extra named selectPosition with value 0 to the route, and requests
                // navigation before the dialog is dismissed.
                ARouter.getInstance().build("/wallet/activity/main").withInt("selectPosition", 0).navigation();
                this.dialog.dismiss();
                return;
            case 1:
                this.dialog.dismiss();
                return;
            case 2:
                this.dialog.dismiss();
                return;
            case 3:
                this.dialog.dismiss();
                return;
            case 4:
                this.dialog.dismiss();
                return;
            case 5:
                this.dialog.dismiss();
                return;
            case 6:
                this.dialog.dismiss();
                return;
            case 7:
                this.dialog.dismiss();
                return;
            case 8:
                this.dialog.dismiss();
                return;
            case 9:
                this.dialog.dismiss();
                return;
            case 10:
                this.dialog.dismiss();
                return;
            case 11:
                this.dialog.dismiss();
                return;
            case 12:
                this.dialog.dismiss();
                return;
            case 13:
                this.dialog.dismiss();
                return;
            case 14:
                this.dialog.dismiss();
                return;
            case 15:
                this.dialog.dismiss();
                return;
            case 16:
                this.dialog.dismiss();
                return;
            case 17:
                this.dialog.dismiss();
                return;
            case 18:
                this.dialog.dismiss();
                return;
            case 19:
                this.dialog.dismiss();
                return;
            case 20:
                this.dialog.dismiss();
                return;
            case 21:
                // BaseUrl builds the URL for VipLevel7, which is sent as the webUrl string extra.
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipLevel7)).navigation();
                this.dialog.dismiss();
                return;
            case 22:
                this.dialog.dismiss();
                return;
            case 23:
                this.dialog.dismiss();
                return;
            case 24:
                this.dialog.dismiss();
                return;
            case 25:
                this.dialog.dismiss();
                return;
            case 26:
                this.dialog.dismiss();
                return;
            case 27:
                this.dialog.dismiss();
                return;
            case 28:
                this.dialog.dismiss();
                return;
            // Any type not matched above, such as 29 or -1, lands here and only dismisses.
            default:
                this.dialog.dismiss();
                return;
        }
    }
}
