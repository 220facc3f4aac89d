/*
 * Opens the medal explanation dialog when a view is tapped. Both modes follow the same steps. Each
 * calls ViewsKt.disabled on the view, shows a cancelable, center-styled CustomDialog with the
 * explain layout, and posts an EnableViewRunnable 500 ms later. Mode 0 passes code 1 to
 * DialogBindListener and 19 to the runnable; any other mode passes 2 and 21.
 */
package com.elronor.wego_user.activity.medal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.dialogX.custom.CustomDialogCommonExtKt;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_setting.func.EnableViewRunnable;
import com.calvenor.android.R;

import app.ui.dialog.DialogBindListener;

public final class MedalExplainClickListener implements View.OnClickListener {
    public final int mode;
    public final View view;

    public MedalExplainClickListener(View view, FragmentActivity act, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        // The stored view is used rather than the clicked view passed in, so one listener always
        // acts on the view it was built with.
        int i = this.mode;
        View vw = this.view;
        switch (i) {
            case 0: {

                ViewsKt.disabled(vw);
                CustomDialog dlg = CustomDialog.show(
                        new DialogBindListener(
                                R.layout.dialog_layout_medal_select_explain,
                                1
                        )
                ).setCancelable(true);

                // Throws NullPointerException if setCancelable returned null; the label is the
                // checked expression's text.
                Intrinsics.checkNotNullExpressionValue(dlg, "setCancelable(...)");
                // show is called on the dialog returned by applyCenterStyle.
                CustomDialogCommonExtKt.applyCenterStyle(dlg).show();
                vw.postDelayed(
                        new EnableViewRunnable(
                                vw,
                                19
                        ),
                        500L
                );
                return;
            }
            // Every mode other than 0 takes this branch.
            default: {

                ViewsKt.disabled(vw);
                CustomDialog dlg = CustomDialog.show(
                        new DialogBindListener(
                                R.layout.dialog_layout_medal_select_explain,
                                2
                        )
                ).setCancelable(true);

                Intrinsics.checkNotNullExpressionValue(dlg, "setCancelable(...)");
                CustomDialogCommonExtKt.applyCenterStyle(dlg).show();
                vw.postDelayed(
                        new EnableViewRunnable(
                                vw,
                                21
                        ),
                        500L
                );
                return;
            }
        }
    }
}
