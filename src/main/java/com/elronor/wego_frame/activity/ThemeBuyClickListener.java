/*
 * Handles the theme purchase button on the theme edit screen. A click first disables the button.
 * If no background path is set, it toasts a prompt to choose a theme. Otherwise it shows a
 * centered, non-cancelable dialog whose title is formatted from the two tip arguments. In every
 * case it then posts a ViewEnablingRunnable on the button to run 500 ms later.
 */
package com.elronor.wego_frame.activity;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.R;
import com.elronor.wego_component.ext.ViewsKt;

public final class ThemeBuyClickListener implements View.OnClickListener {
    public final View targetView;
    public final RoomFrameThemeEditActivity activity;
    public final String firstTipArg;
    public final String secondTipArg;

    public ThemeBuyClickListener(AppCompatTextView appCompatTextView, RoomFrameThemeEditActivity roomFrameThemeEditActivity, String str, String str2) {
        this.targetView = appCompatTextView;
        this.activity = roomFrameThemeEditActivity;
        this.firstTipArg = str;
        this.secondTipArg = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        View view2 = this.targetView;
        ViewsKt.disabled(view2);
        RoomFrameThemeEditActivity roomFrameThemeEditActivity = this.activity;
        String roomBgUrl = roomFrameThemeEditActivity.roomBgUrl;
        // A null roomBgUrl and an empty one lead to the same choose-your-theme toast.
        if (roomBgUrl != null) {
            if (roomBgUrl.length() == 0) {
                roomFrameThemeEditActivity.toast(R.string.choose_your_theme);
            } else {
                String string = roomFrameThemeEditActivity.getString(R.string.room_theme_buy_tip_title, this.firstTipArg, this.secondTipArg);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // DialogViewBinder gets mode 2 and the title string. With setCancelable(false),
                // back presses and taps outside the dialog do not close it.
                CustomDialog.show(new DialogViewBinder(string, com.calvenor.android.R.layout.dialog_layout_theme_upload, roomFrameThemeEditActivity, 2)).setMaskColor(ContextCompat.getColor(roomFrameThemeEditActivity, com.elronor.wego_core.R.color.black40)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
            }
        } else {
            roomFrameThemeEditActivity.toast(R.string.choose_your_theme);
        }
        // Posted on the button itself, so it runs on the UI thread about 500 ms after the click,
        // whichever branch ran.
        view2.postDelayed(new ViewEnablingRunnable(view2, 4), 500L);
    }
}
