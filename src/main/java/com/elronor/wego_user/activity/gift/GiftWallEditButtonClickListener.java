/*
 * Drives the three header buttons of the gift wall edit screen: one enters edit mode, one cancels
 * and one confirms. Each click disables the clicked view first and posts an EnableViewRunnable 500
 * ms later, so further taps within that half second are ignored. Cancel and confirm check the
 * activity's two adapters for pending changes, namely items selected in the all-gifts adapter or a
 * changed order in the lighted adapter. With changes they show a non-cancelable notice dialog
 * built by GiftWallNoticeBinder, passing a type code that selects what the dialog's confirm button
 * does; without changes they leave edit mode directly. Both adapters are always toggled together
 * and the bottom edit layout is shown or hidden with them, so the two edit flags stay in step.
 */
package com.elronor.wego_user.activity.gift;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.databinding2.UserGiftWallEditBinding;

import com.blankj.utilcode.util.ColorUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_setting.func.EnableViewRunnable;
import com.elronor.wego_user.adapter.gift.UserGiftWallEditAllAdapter;
import com.elronor.wego_user.adapter.gift.UserGiftWallEditLightedAdapter;

/**
 * Holds the clicked text view, the activity whose adapters and binding are changed, and the type
 * code selecting the button's action.
 */
public final class GiftWallEditButtonClickListener implements View.OnClickListener {
    /**
     * 0 means enter edit mode, 1 means cancel, and any other value means confirm.
     */
    public final int type;
    public final View view;
    public final UserGiftWallEditActivity activity;

    /**
     * The text view is stored so the listener can disable and later re-enable it without relying
     * on the view passed to onClick.
     */
    public GiftWallEditButtonClickListener(AppCompatTextView appCompatTextView, UserGiftWallEditActivity userGiftWallEditActivity, int i) {
        this.type = i;
        this.view = appCompatTextView;
        this.activity = userGiftWallEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        UserGiftWallEditActivity userGiftWallEditActivity = this.activity;
        View view2 = this.view;
        // Every branch follows the same shape: disable, act, then post the delayed re-enable, with
        // no early return in between.
        switch (i) {
            case 0: {
                // Disabling before any work blocks double taps until the runnable posted at the
                // end runs.
                ViewsKt.disabled(view2);
                UserGiftWallEditLightedAdapter userGiftWallEditLightedAdapter = userGiftWallEditActivity.lightedAdapter;
                // Only acts when the lighted adapter is not in edit mode yet; a second tap while
                // already editing changes nothing, so the two adapters cannot get out of step.
                if (!userGiftWallEditLightedAdapter.editMode) {
                    userGiftWallEditLightedAdapter.toggleEditMode();
                    userGiftWallEditActivity.allAdapter.toggleEditMode();
                    UserGiftWallEditBinding binding = userGiftWallEditActivity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_binding");
                        throw null;
                    }
                    // Showing the bottom layout goes with entering edit mode; the cancel and
                    // confirm paths hide it again.
                    ViewsKt.setVisible(binding.editBottomLayout);
                }
                // Re-enables the button after 500 ms; the type 1 passed to the runnable does not
                // change what it does.
                view2.postDelayed(new EnableViewRunnable(view2, 1), 500);
                return;
            }
            case 1: {
                ViewsKt.disabled(view2);
                UserGiftWallEditAllAdapter userGiftWallEditAllAdapter = userGiftWallEditActivity.allAdapter;
                // Items selected in the all-gifts adapter count as unsaved changes and are checked
                // first, so the order check below runs only when nothing is selected.
                if (!userGiftWallEditAllAdapter.selectedStates.isEmpty()) {
                    String string = userGiftWallEditActivity.getString(R.string.user_gift_wall_edit_cancel_exit_tips);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    // Binder type 2 gives a dialog whose confirm button discards changes and
                    // leaves edit mode, while its cancel button only dismisses and keeps editing.
                    GiftWallNoticeBinder giftWallNoticeBinder = new GiftWallNoticeBinder(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), StringUtils.getString(com.elronor.wego_component.R.string.confirm), string, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, userGiftWallEditActivity, 2);
                    // setCancelable(false) means the dialog cannot be dismissed by back or outside
                    // taps, so only its two buttons close it.
                    CustomDialog.show(giftWallNoticeBinder).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                } else {
                    UserGiftWallEditLightedAdapter userGiftWallEditLightedAdapter2 = userGiftWallEditActivity.lightedAdapter;
                    // With no selections, a changed order in the lighted adapter still needs the
                    // cancel dialog, here built with binder type 3, which behaves like type 2.
                    if (userGiftWallEditLightedAdapter2.hasOrderChanged()) {
                        String string2 = userGiftWallEditActivity.getString(R.string.user_gift_wall_edit_cancel_exit_tips);
                        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                        GiftWallNoticeBinder giftWallNoticeBinder2 = new GiftWallNoticeBinder(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), StringUtils.getString(com.elronor.wego_component.R.string.confirm), string2, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, userGiftWallEditActivity, 3);
                        CustomDialog.show(giftWallNoticeBinder2).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                    } else {
                        // With no pending changes both adapters are toggled straight out of edit
                        // mode and the bottom layout is hidden, with no dialog.
                        userGiftWallEditLightedAdapter2.toggleEditMode();
                        userGiftWallEditAllAdapter.toggleEditMode();
                        UserGiftWallEditBinding binding2 = userGiftWallEditActivity.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                        ViewsKt.setGone(binding2.editBottomLayout);
                    }
                }
                // Re-enable is posted even when a dialog is shown, so the button becomes tappable
                // again while the dialog is still open.
                view2.postDelayed(new EnableViewRunnable(view2, 2), 500);
                return;
            }
            // Confirm path; it mirrors cancel but uses the confirm exit message and binder types 4
            // and 5.
            default: {
                ViewsKt.disabled(view2);
                UserGiftWallEditAllAdapter userGiftWallEditAllAdapter2 = userGiftWallEditActivity.allAdapter;
                if (!userGiftWallEditAllAdapter2.selectedStates.isEmpty()) {
                    String string3 = userGiftWallEditActivity.getString(R.string.user_gift_wall_edit_confirm_exit_tips);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    // Binder type 4 gives a dialog whose confirm button submits the displayed
                    // gifts with false; its cancel button only dismisses.
                    GiftWallNoticeBinder giftWallNoticeBinder3 = new GiftWallNoticeBinder(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), StringUtils.getString(com.elronor.wego_component.R.string.confirm), string3, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, userGiftWallEditActivity, 4);
                    CustomDialog.show(giftWallNoticeBinder3).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                } else {
                    UserGiftWallEditLightedAdapter userGiftWallEditLightedAdapter3 = userGiftWallEditActivity.lightedAdapter;
                    if (userGiftWallEditLightedAdapter3.hasOrderChanged()) {
                        String string4 = userGiftWallEditActivity.getString(R.string.user_gift_wall_edit_confirm_exit_tips);
                        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                        // Binder type 5 wires its confirm button the same way as type 4, so a
                        // changed order is also submitted with false.
                        GiftWallNoticeBinder giftWallNoticeBinder4 = new GiftWallNoticeBinder(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), StringUtils.getString(com.elronor.wego_component.R.string.confirm), string4, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, userGiftWallEditActivity, 5);
                        CustomDialog.show(giftWallNoticeBinder4).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                    } else {
                        // Nothing changed, so confirming just leaves edit mode without submitting
                        // anything.
                        userGiftWallEditLightedAdapter3.toggleEditMode();
                        userGiftWallEditAllAdapter2.toggleEditMode();
                        UserGiftWallEditBinding binding3 = userGiftWallEditActivity.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_binding");
                            throw null;
                        }
                        ViewsKt.setGone(binding3.editBottomLayout);
                    }
                }
                view2.postDelayed(new EnableViewRunnable(view2, 3), 500);
                return;
            }
        }
    }
}
