/*
 * Handles taps on three settings rows by showing a confirmation CustomDialog chosen by type. Each
 * branch loads the title, confirm and cancel labels, picks the body text, then shows the dialog
 * centred, over the black60 mask, and non-cancelable. Type 0 asks about clearing through
 * NoticeDialogBinder type 1. Type 1 asks about switching environment through DialogContentBinder
 * mode 5. Any other type asks about logging out through NoticeDialogBinder type 0.
 */
package com.elronor.wego_setting.activity.setting;

import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ColorUtils;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.R;
import com.elronor.wego_core.env.Env;
import com.elronor.wego_core.env.UriSetting;
import com.elronor.wego_frame.fragment.frame.DialogContentBinder;

public final class SettingsClickListener implements View.OnClickListener {
    public final int type;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SettingsActivity activity;
        switch (this.type) {
            case 0:
                activity = this.activity;
                int i = SettingsActivity.DEFAULT_VALUE;
                // Throws at tap time if the listener was built with a null activity.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String content = activity.getString(R.string.setting_clears_tip);
                Intrinsics.checkNotNullExpressionValue(content, "getString(...)");
                // Title, confirm and cancel labels come from the component module's strings
                // through StringUtils, while the body text uses the activity's own getString.
                String tips = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                Intrinsics.checkNotNullExpressionValue(tips, "getString(...)");
                String confirm = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirm, "getString(...)");
                String cancel = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancel, "getString(...)");
                // Binder type 1 makes its confirm button use SettingsDialogClickListener mode 0.
                CustomDialog show = CustomDialog.show(new NoticeDialogBinder(tips, cancel, confirm, content, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, activity, 1));
                // With setCancelable(false), back presses and mask taps do not close the dialog,
                // so the user must answer through its buttons.
                show.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            case 1:
                activity = this.activity;
                int i2 = SettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The returned value sets the wording: Release selects the online-environment
                // question, and every other value keeps the offline one. The same value is then
                // passed to the binder.
                UriSetting transformEnvUriSettings = Env.Companion.getInstance().transformEnvUriSettings();
                String content2 = "确定要切换成线下环境?";
                if (transformEnvUriSettings == UriSetting.Release) {
                    content2 = "确定要切换成线上环境?";
                }
                String tips2 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                Intrinsics.checkNotNullExpressionValue(tips2, "getString(...)");
                String confirm2 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirm2, "getString(...)");
                String cancel2 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancel2, "getString(...)");
                // Unlike the other branches, this one passes the environment setting instead of
                // the activity, with mode 5.
                CustomDialog show2 = CustomDialog.show((com.kongzue.dialogx.interfaces.OnBindView) new DialogContentBinder(tips2, cancel2, confirm2, content2, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, transformEnvUriSettings, 5));
                show2.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            default:
                activity = this.activity;
                int i3 = SettingsActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                String content3 = activity.getString(R.string.are_you_sure_to_log_out);
                Intrinsics.checkNotNullExpressionValue(content3, "getString(...)");
                String tips3 = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                Intrinsics.checkNotNullExpressionValue(tips3, "getString(...)");
                String confirm3 = StringUtils.getString(com.elronor.wego_component.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirm3, "getString(...)");
                String cancel3 = StringUtils.getString(com.elronor.wego_component.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancel3, "getString(...)");
                // Binder type 0 makes its confirm button use SettingsDialogClickListener mode 1.
                CustomDialog show3 = CustomDialog.show(new NoticeDialogBinder(tips3, cancel3, confirm3, content3, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, activity, 0));
                show3.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
        }
    }
}
