/*
 * Handles taps on a medal dialog's text button, choosing its behaviour by mode. Both paths call
 * ViewsKt.disabled on the button, dismiss the first dialog, and post an EnableViewRunnable to the
 * button 500 ms later. Any mode other than 0 also dismisses the second dialog and then tells the
 * optional delegate via onPreviousTapped, after both dismissals.
 */
package com.elronor.wego_user.activity.medal;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_setting.func.EnableViewRunnable;
import com.elronor.wego_user.widget.medal.MedalDelegate;

public final class MedalDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;
    public final CustomDialog dialog;
    public final CustomDialog secondDialog;
    public final MedalDelegate selectListener;

    public MedalDialogClickListener(AppCompatTextView appCompatTextView, CustomDialog customDialog, CustomDialog customDialog2, MedalDelegate medalDelegate, int i) {
        this.mode = i;
        this.view = appCompatTextView;
        this.dialog = customDialog;
        this.secondDialog = customDialog2;
        this.selectListener = medalDelegate;
    }

    @Override
    public final void onClick(View view) {
        // onClick ignores its own view argument and always works on the view given at
        // construction.
        int i1 = this.mode;
        CustomDialog cDlg = this.dialog;
        View vw = this.view;
        switch (i1) {
            case 0: {

                ViewsKt.disabled(vw);
                cDlg.dismiss();
                vw.postDelayed(
                        new EnableViewRunnable(
                                vw,
                                25
                        ),
                        500L
                );
                return;
            }
            // Any mode other than 0 lands here, not just 1.
            default: {

                ViewsKt.disabled(vw);
                cDlg.dismiss();
                this.secondDialog.dismiss();
                // With no delegate, only the two dialogs are dismissed and the delayed runnable is
                // still posted.
                MedalDelegate medalDelegate = this.selectListener;
                if (medalDelegate != null) {
                    medalDelegate.onPreviousTapped();
                }
                vw.postDelayed(
                        new EnableViewRunnable(
                                vw,
                                26
                        ),
                         500L
                );
                return;
            }
        }
    }
}
