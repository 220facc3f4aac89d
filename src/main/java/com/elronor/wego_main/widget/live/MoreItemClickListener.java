/*
 * Click handler for the entries of a live item's more menu, chosen by action. Action 0 hides the
 * more view. Action 1 opens a centered, non-cancelable notice dialog about resetting the room
 * name; any other action opens one about resetting the cover. Both dialogs are built by
 * NoticeDialogBinder, with variant 0 or 1. Every branch disables the tapped text view immediately
 * and posts a DelayedEnableRunnable on it 500 ms later.
 */
package com.elronor.wego_main.widget.live;

import com.blankj.utilcode.util.ColorUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dylanc.longan.ResouresKt;
import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_main.adapter.DelayedEnableRunnable;

public final class MoreItemClickListener implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0, 1, or anything else.
     */
    public final int action;
    /**
     * This is the tapped text view. onClick disables it and posts the delayed runnable on it,
     * ignoring the view argument passed to onClick.
     */
    public final View view;
    public final HomeLiveItemMoreView moreView;
    public MoreItemClickListener(AppCompatTextView appCompatTextView, HomeLiveItemMoreView homeLiveItemMoreView, int i) {
        this.action = i;
        this.view = appCompatTextView;
        this.moreView = homeLiveItemMoreView;
    }

    @Override
    public final void onClick(View view2) {
        int i = this.action;
        HomeLiveItemMoreView homeLiveItemMoreView = this.moreView;
        View view = this.view;
        switch (i) {
            case 0:
                // A disabled view delivers no clicks, so further taps are ignored until the posted
                // runnable runs.
                ViewsKt.disabled(view);
                ViewsKt.setGone(homeLiveItemMoreView);
                view.postDelayed(new DelayedEnableRunnable(view, 7), 500);
                return;
            case 1:
                ViewsKt.disabled(view);
                // The content text comes from the more view's resources, while the title and
                // button labels come from the component module's strings.
                String string = ResouresKt.getString(homeLiveItemMoreView, R.string.admin_room_reset_name_tips);
                String string2 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                String string3 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                String string4 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                // Arguments go in the order title, cancel, confirm, content. Variant 0 chains to
                // MoreDialogClickListener action 0, so confirming calls performResetRoomInfo(1).
                // Because the dialog is not cancelable, it closes only through its own buttons.
                CustomDialog.show(new NoticeDialogBinder(string2, string4, string3, string, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, homeLiveItemMoreView, 0)).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                view.postDelayed(new DelayedEnableRunnable(view, 8), 500);
                return;
            default:
                ViewsKt.disabled(view);
                // Same flow as action 1, but with the cover-reset prompt.
                String string5 = ResouresKt.getString(homeLiveItemMoreView, R.string.admin_room_reset_cover_tips);
                String string6 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                String string7 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                String string8 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                // Variant 1 chains to MoreDialogClickListener action 1, so confirming calls
                // performResetRoomInfo(2).
                CustomDialog.show(new NoticeDialogBinder(string6, string8, string7, string5, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, homeLiveItemMoreView, 1)).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                view.postDelayed(new DelayedEnableRunnable(view, 9), 500);
                return;
        }
    }

}
