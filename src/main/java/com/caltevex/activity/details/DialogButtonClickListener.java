/*
 * Handles a click for either a CustomDialog or the mini details activity, picked by the action
 * code fixed at construction. Codes 0, 2 and 3 only dismiss the dialog. Code 1 opens the VIP
 * center web page and then dismisses. Any other code saves the game audio setting through the
 * activity's presenter.
 */
package com.caltevex.activity.details;

import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.uri.BaseUrl;
import com.elronor.wego_core.vip.VipLevel;

public final class DialogButtonClickListener
    implements
        View.OnClickListener {
  public final int action;
  /**
   * Typed LifecycleOwner so one field can hold the dialog for codes 0 to 3 or the activity for any
   * other code, such as 4.
   */
  public final LifecycleOwner dialog;

  public DialogButtonClickListener(LifecycleOwner dialog, int action) {
    this.action = action;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    int action = this.action;
    LifecycleOwner dialog = this.dialog;
    switch (action) {
      case 0:
        ((CustomDialog) dialog).dismiss();
        return;
      case 1:
        // Opens the common web view route with the VipLevel1 user VIP center URL and
        // isFromLorradorGame set to true, before the dismiss below.
        ARouter.getInstance().build("/webView/activity/common").withString("webUrl", BaseUrl.getUserVipCenter(VipLevel.VipLevel1)).withBoolean("isFromLorradorGame", true).navigation();
        ((CustomDialog) dialog).dismiss();
        return;
      case 2:
        ((CustomDialog) dialog).dismiss();
        return;
      case 3:
        ((CustomDialog) dialog).dismiss();
        return;
      default:
        // In this case the owner is the details activity itself
        LorradorGameMiniDetailsActivity lorradorGameMiniDetailsActivity = (LorradorGameMiniDetailsActivity) dialog;
        lorradorGameMiniDetailsActivity.getMvpPresenter().saveLorraDorGameAudio(lorradorGameMiniDetailsActivity.getOnGameAudioChanged());
        return;
    }
  }
}
