/*
 * Click handler shared by many dialogs; the int given at construction decides what happens before
 * the dialog closes. Most codes only dismiss. Code 8 first opens the wallet route, and code 14
 * opens the common web view on the level-one VIP center URL. Codes 16 and 18 save a room display
 * switch as off through DemoCache. Every path, including codes outside 0 to 28, ends by dismissing
 * the dialog.
 */
package com.elronor.wego_frame.activity;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.uri.BaseUrl;
import com.elronor.wego_core.vip.VipLevel;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * The caller chooses this value and no range is enforced; any unlisted value falls to the
     * default case, which only dismisses.
     */
    public final int mode;
    public final CustomDialog dialog;

    public DismissDialogListener(CustomDialog customDialog, int i) {
        this.mode = i;
        this.dialog = customDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        CustomDialog customDialog = this.dialog;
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
                // Navigation is requested first and the dialog is dismissed after it, so the route
                // starts even though the dialog then closes.
                ARouter.getInstance().build("/wallet/activity/main").navigation();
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
                // The web view receives its page through the webUrl extra, which BaseUrl builds
                // for VipLevel1.
                ARouter.getInstance().build("/webView/activity/common").withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipLevel1)).navigation();
                customDialog.dismiss();
                break;
            case 15:
                customDialog.dismiss();
                break;
            case 16:
                // Persists the banner switch as off, then closes; no branch here turns it back on.
                DemoCache.saveRoomFunBannerSwitch(false);
                customDialog.dismiss();
                break;
            case 17:
                customDialog.dismiss();
                break;
            case 18:
                // Works like code 16, but for the gift effect switch.
                DemoCache.saveRoomFunGiftEffectSwitch(false);
                customDialog.dismiss();
                break;
            case 19:
                customDialog.dismiss();
                break;
            case 20:
                customDialog.dismiss();
                break;
            case 21:
                customDialog.dismiss();
                break;
            case 22:
                customDialog.dismiss();
                break;
            case 23:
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
            // Reached for negative codes and for codes above 28.
            default:
                customDialog.dismiss();
                break;
        }
    }
}
