/*
 * Handles a click that sends the user to a Play Store search for Google Play services and then
 * closes the dialog. It builds an ACTION_VIEW intent for a market search URI restricted to the
 * Play Store package. If no activity can handle it, a toast with the unable-to-find string is
 * shown instead. Kind 0 and any other kind run the same steps.
 */
package com.elronor.wego_login.base;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.R;

public final class GooglePlayRedirectListener implements View.OnClickListener {
  public final CustomDialog dialog;

  public final BaseMvpActivity activity;

  public final int kind;
  public GooglePlayRedirectListener(CustomDialog customDialog, BaseMvpActivity baseMvpActivity, int kind) {
    this.kind = kind;
    this.dialog = customDialog;
    this.activity = baseMvpActivity;
  }

  @Override
  public void onClick(View view) {
    int kind = this.kind;
    CustomDialog customDialog = this.dialog;
    BaseMvpActivity baseMvpActivity = this.activity;
    switch (kind) {
      case 0:
        try {
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse("market://search?q=google play services"));
          // Because the intent is restricted to the Play Store package, a device without that app
          // throws ActivityNotFoundException instead of offering another handler.
          intent.setPackage("com.android.vending");
          baseMvpActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          baseMvpActivity.toast(baseMvpActivity.getString(R.string.unable_to_find_google_play_store));
        }
        // The dialog is dismissed after both the success path and the not-found path.
        customDialog.dismiss();
        return;
      default:
        try {
          Intent intent = new Intent("android.intent.action.VIEW");
          intent.setData(Uri.parse("market://search?q=google play services"));
          intent.setPackage("com.android.vending");
          baseMvpActivity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          baseMvpActivity.toast(baseMvpActivity.getString(R.string.unable_to_find_google_play_store));
        }
        customDialog.dismiss();
        return;
    }
  }
}
