/*
 * Handles taps on the backpack's use and stop-using buttons. Each tap disables the button and
 * reads the adapter's selected item. If an item is selected, it shows a centred, non-cancelable
 * confirmation dialog; with nothing selected, no dialog appears. Type 0 asks with
 * user_mall_used_tips through ActionDialogBinder mode 3, and any other type asks with
 * user_mall_not_used_tips through DressUpNoticeDialogBinder type 0.
 */
package com.elronor.wego_setting.func;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import android.view.View;

import com.qualerix.androidx.widget.DrawableTextView;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.dressUp.DressUpInfo;
import com.elronor.wego_frame.activity.ActionDialogBinder;
import com.elronor.wego_main.adapter.DelayedEnableRunnable;

import app.ui.binding.FragmentDressUpBackpackBinding;

public final class DressUpUseClickListener implements View.OnClickListener {
    public final int type;
    public final View view;
    public final DressUpBackpackFragment fragment;

    /**
     * drawableTextView is both the button disabled on each tap and the view that later runs the
     * posted runnable.
     */
    public DressUpUseClickListener(DrawableTextView drawableTextView, DressUpBackpackFragment dressUpBackpackFragment, FragmentDressUpBackpackBinding fragmentDressUpBackpackBinding, int i) {
        this.type = i;
        this.view = drawableTextView;
        this.fragment = dressUpBackpackFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        DressUpBackpackFragment fragment;
        switch (this.type) {
            case 0:
                ViewsKt.disabled(this.view);
                fragment = this.fragment;
                // A null selection skips the dialog, but the runnable below is still posted.
                DressUpInfo dressUpInfo = (DressUpInfo) fragment.getBackpackAdapter().getSelectData();
                if (dressUpInfo != null) {
                    String string = fragment.getString(R.string.user_mall_used_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String tips = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                    Intrinsics.checkNotNullExpressionValue(tips, "getString(...)");
                    String confirm = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                    Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                    String cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(cancel, "getString(...)");
                    // The selected item and the fragment go to ActionDialogBinder with mode 3.
                    CustomDialog show = CustomDialog.show(new ActionDialogBinder(tips, cancel, confirm, string, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, fragment, dressUpInfo, 3));
                    show.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                }
                // Posted on both paths 500 ms after the tap; this branch passes 24 and the other
                // passes 25.
                this.view.postDelayed(new DelayedEnableRunnable(this.view, 24), 500L);
                return;
            default:
                ViewsKt.disabled(this.view);
                fragment = this.fragment;
                DressUpInfo dressUpInfo2 = (DressUpInfo) fragment.getBackpackAdapter().getSelectData();
                if (dressUpInfo2 != null) {
                    String string2 = fragment.getString(R.string.user_mall_not_used_tips);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String tips2 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                    Intrinsics.checkNotNullExpressionValue(tips2, "getString(...)");
                    String confirm2 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                    Intrinsics.checkNotNullExpressionValue(confirm2, "getString(...)");
                    String cancel2 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                    Intrinsics.checkNotNullExpressionValue(cancel2, "getString(...)");
                    // Type 0 wires confirm to DressUpClickListener mode 0 and cancel to a plain
                    // dismiss.
                    CustomDialog show2 = CustomDialog.show(new DressUpNoticeDialogBinder(tips2, cancel2, confirm2, string2, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, fragment, 0));
                    show2.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                }
                this.view.postDelayed(new DelayedEnableRunnable(this.view, 25), 500L);
                return;
        }
    }
}
