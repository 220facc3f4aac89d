/*
 * Runs the action behind one button of a gift wall notice dialog, chosen by a type code that
 * GiftWallNoticeBinder assigns when it binds the dialog. Codes come in pairs with the same effect:
 * 0 and 2 finish the activity, 1 and 3 submit the displayed gifts with true, 4 and 5 discard edits
 * and leave edit mode, and 6 and every other code submit with false. Every branch ends by
 * dismissing the dialog.
 */
package com.elronor.wego_user.activity.gift;

import android.view.View;

import app.databinding2.UserGiftWallEditBinding;

import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_user.adapter.gift.UserGiftWallEditLightedAdapter;

/**
 * Keeps the dialog to dismiss and the activity to act on, so one class serves all dialog buttons.
 */
public final class GiftWallEditDialogClickListener implements View.OnClickListener {
    public final int type;
    public final CustomDialog dialog;
    public final UserGiftWallEditActivity activity;

    /**
     * Binder types 0 and 1 pass codes 0 to 3, and binder types 2 to 5 pass codes 4 to 7.
     */
    public GiftWallEditDialogClickListener(CustomDialog customDialog, UserGiftWallEditActivity userGiftWallEditActivity, int i) {
        this.type = i;
        this.dialog = customDialog;
        this.activity = userGiftWallEditActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.type;
        CustomDialog customDialog = this.dialog;
        UserGiftWallEditActivity userGiftWallEditActivity = this.activity;
        // Codes above 6 all fall to default, which behaves like 6.
        switch (i) {
            case 0:
                // The activity is finished first and the dialog dismissed after; the dismiss call
                // still runs after finish returns.
                userGiftWallEditActivity.finish();
                customDialog.dismiss();
                return;
            case 1:
                // Submits with true through the activity's static helper, then closes the dialog;
                // what the flag changes is decided inside submitDisplayGifts.
                UserGiftWallEditActivity.submitDisplayGifts(userGiftWallEditActivity, true);
                customDialog.dismiss();
                return;
            case 2:
                userGiftWallEditActivity.finish();
                customDialog.dismiss();
                return;
            case 3:
                UserGiftWallEditActivity.submitDisplayGifts(userGiftWallEditActivity, true);
                customDialog.dismiss();
                return;
            case 4: {
                UserGiftWallEditLightedAdapter userGiftWallEditLightedAdapter = userGiftWallEditActivity.lightedAdapter;
                // Flips the lighted adapter's editMode field directly instead of calling
                // toggleEditMode, then resets its list to originalData so a changed order is
                // thrown away.
                userGiftWallEditLightedAdapter.editMode ^= true;
                userGiftWallEditLightedAdapter.setList(userGiftWallEditLightedAdapter.originalData);
                // The all-gifts adapter is toggled in the same step, so both adapters leave edit
                // mode together.
                userGiftWallEditActivity.allAdapter.toggleEditMode();
                UserGiftWallEditBinding binding = userGiftWallEditActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // Hiding the bottom layout matches the exit from edit mode done just above.
                ViewsKt.setGone(binding.editBottomLayout);
                customDialog.dismiss();
                return;
            }
            case 5: {
                UserGiftWallEditLightedAdapter userGiftWallEditLightedAdapter2 = userGiftWallEditActivity.lightedAdapter;
                userGiftWallEditLightedAdapter2.editMode ^= true;
                userGiftWallEditLightedAdapter2.setList(userGiftWallEditLightedAdapter2.originalData);
                userGiftWallEditActivity.allAdapter.toggleEditMode();
                UserGiftWallEditBinding binding2 = userGiftWallEditActivity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                ViewsKt.setGone(binding2.editBottomLayout);
                customDialog.dismiss();
                return;
            }
            case 6:
                // Submits with false; the button listener reaches this code and default through
                // confirm dialogs built with binder types 4 and 5.
                UserGiftWallEditActivity.submitDisplayGifts(userGiftWallEditActivity, false);
                customDialog.dismiss();
                return;
            default:
                UserGiftWallEditActivity.submitDisplayGifts(userGiftWallEditActivity, false);
                customDialog.dismiss();
                return;
        }
    }
}
