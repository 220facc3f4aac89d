/*
 * Sits as a MedalDelegate between the selection view and an optional outer listener. A
 * medals-loaded event dismisses the selection dialog, then forwards the event. Progress events are
 * forwarded directly. A next tap shows an explain dialog before forwarding. VIP-level and back
 * events open their own centered, cancelable dialogs rather than forwarding, and the back-confirm
 * dialog receives this dialog and the listener.
 */
package com.elronor.wego_user.activity.medal;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.dialogX.custom.CustomDialogCommonExtKt;
import com.elronor.wego_core.vip.VipLevel;
import com.elronor.wego_frame.activity.DialogViewBinder;
import com.elronor.wego_user.widget.medal.MedalDelegate;
import com.calvenor.android.R;

import app.ui.dialog.DialogBindListener;

import java.util.Map;

public final class MedalSelectDelegate implements MedalDelegate {
    public final CustomDialog dialog;
    public final MedalDelegate listener;
    public final UserMedalDetailsActivity host;

    public MedalSelectDelegate(CustomDialog dialog, MedalDelegate listener, FragmentActivity activity, UserMedalDetailsActivity host) {
        this.dialog = dialog;
        this.listener = listener;
        this.host = host;
    }

    @Override
    public void onVipLevelChanged(boolean canLevelUp, VipLevel vipLevel) {
        Intrinsics.checkNotNullParameter(vipLevel, "vipLevel");
        // If canLevelUp, the upgrade-VIP layout is bound with vipLevel, host and code 7; otherwise
        // the seat-not-enough layout is bound with code 4. The outer listener is not told in
        // either case.
        if (canLevelUp) {
            CustomDialog vipDialog = CustomDialog.show(
                    new DialogViewBinder(
                            R.layout.dialog_layout_medal_select_upgrade_vip,
                            vipLevel,
                            host,
                            7
                    )
            ).setCancelable(true);
            Intrinsics.checkNotNullExpressionValue(vipDialog, "setCancelable(...)");
            CustomDialogCommonExtKt.applyCenterStyle(vipDialog).show();
        } else {
            CustomDialog seatDialog = CustomDialog.show(
                    new DialogBindListener(
                            R.layout.dialog_layout_medal_select_seat_not_enough,
                            4
                    )
            ).setCancelable(true);
            Intrinsics.checkNotNullExpressionValue(seatDialog, "setCancelable(...)");
            CustomDialogCommonExtKt.applyCenterStyle(seatDialog).show();
        }
    }

    @Override
    public void onMedalsLoaded(Map selectedItems) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        // The selection dialog is dismissed before the outer listener runs, so the listener sees
        // it already closed.
        dialog.dismiss();
        MedalDelegate del = listener;
        if (del != null) {
            del.onMedalsLoaded(selectedItems);
        }
    }

    @Override
    public void onProgressUpdated(int progress, Map selectedItems) {
        Intrinsics.checkNotNullParameter(selectedItems, "selectedItems");
        // A null listener simply drops the progress update.
        MedalDelegate del = listener;
        if (del != null) {
            del.onProgressUpdated(progress, selectedItems);
        }
    }

    @Override
    public void onPreviousTapped() {
        // Back is not forwarded directly; the selection dialog and the listener go to the
        // exit-confirm binder with code 6.
        CustomDialog backDialog = CustomDialog.show(
                new DialogViewBinder(
                        R.layout.dialog_layout_medal_select_exit_confirm,
                        dialog,
                        listener,
                        6
                )
        ).setCancelable(true);
        Intrinsics.checkNotNullExpressionValue(backDialog, "setCancelable(...)");
        CustomDialogCommonExtKt.applyCenterStyle(backDialog).show();
    }

    @Override
    public void onNextTapped() {
        // The explain dialog with code 3 is shown before the outer listener's onNextTapped runs.
        CustomDialog nextDialog = CustomDialog.show(
                new DialogBindListener(
                        R.layout.dialog_layout_medal_select_explain,
                        3
                )
        ).setCancelable(true);
        Intrinsics.checkNotNullExpressionValue(nextDialog, "setCancelable(...)");
        CustomDialogCommonExtKt.applyCenterStyle(nextDialog).show();
        MedalDelegate del = listener;
        if (del != null) {
            del.onNextTapped();
        }
    }
}
