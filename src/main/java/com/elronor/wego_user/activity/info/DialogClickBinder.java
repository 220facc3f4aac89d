/*
 * Wires the buttons of a DialogX custom dialog once its view is inflated, choosing the layout
 * binding, the listeners and the activity type by kind. The Object overload casts the dialog and
 * hands it to the typed onBind, which checks its arguments, binds the view and sets click
 * listeners. Each branch casts activity to one concrete class, so a non-null activity of another
 * class throws ClassCastException when the dialog is bound, not when this object is built. Kind 2
 * and the fallback share one exit layout but attach different confirm listeners.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.MultiActionClickListener;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.common_base.base.activity.BaseMvpActivity;
import com.elronor.wego_component.databinding.DialogLayoutLorradorGameNoMatchingPlayersBinding;
import com.elronor.wego_user.activity.medal.UserMedalDetailsActivity;
import com.caltevex.activity.create.BaseLorradorGameCreateRaceActivity;
import com.caltevex.activity.settle.LorradorGameSettleResultActivity;

import databinding.DialogTwoButtonsBinding;
import app.databinding2.DialogMedalSelectUpgradeVipBinding;
import com.elronor.wego_frame.activity.ThrottledClickListener;
import com.elronor.wego_setting.activity.func.DelayedDismissClickListener;
import com.elronor.wego_wallet.fragment.DialogDismissClickListener;
import com.caltevex.activity.create.LorradorLogoutDialogClickListener;

public 
final class DialogClickBinder extends OnBindView {

    /**
     * Read on every bind, and it must agree with both the layout id and the activity class, since
     * all three are chosen together.
     */
    public final int kind;

    /**
     * Kept as the shared base type and narrowed only inside onBind, so nothing here checks that it
     * matches kind.
     */
    public final BaseMvpActivity activity;

    /**
     * The first int goes to OnBindView and the last is kind. 0 is the two-button dialog for
     * UserInfoDetailsActivity, 1 the medal VIP dialog for UserMedalDetailsActivity, and 2 an exit
     * dialog for BaseLorradorGameCreateRaceActivity. Any other value gives the exit dialog for
     * LorradorGameSettleResultActivity.
     */
    public DialogClickBinder(int layoutId, BaseMvpActivity activity, int kind) {
        // The layout id goes to DialogX, and the view it inflates must hold the ids that the
        // kind's binding class looks up, or bind throws.
        super(layoutId);
        this.kind = kind;

        this.activity = activity;
    }

    /**
     * The nested tests handle the kind 0 branch last in the source, so any non-zero kind that is
     * not 1 or 2 is handled first; for example kind 7 binds the exit layout and narrows activity
     * to LorradorGameSettleResultActivity.
     */
    public final void onBind(CustomDialog dialog, View v) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    // Both parameter checks run before binding, so a null dialog or view fails at
                    // once rather than inside a listener.
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(v, "v");
                    DialogLayoutLorradorGameNoMatchingPlayersBinding bind = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(v);
                    View dialogCancelTextView = bind.lorradorGameExitCancelTextView;
                    Intrinsics.checkNotNullExpressionValue(dialogCancelTextView, "lorradorGameExitCancelTextView");
                    // Cancel's listener is built from the dialog alone; confirm's also holds the
                    // activity.
                    dialogCancelTextView.setOnClickListener(new DialogDismissClickListener(dialog, 27));
                    View dialogConfirmTextView = bind.lorradorGameExitConfirmTextView;
                    Intrinsics.checkNotNullExpressionValue(dialogConfirmTextView, "lorradorGameExitConfirmTextView");
                    // The cast happens here, after cancel is already wired, so a mismatched
                    // activity throws with the dialog half set up.
                    dialogConfirmTextView.setOnClickListener(new MultiActionClickListener(14, (LorradorGameSettleResultActivity) this.activity, dialog));
                    return;
                } else {
                    Intrinsics.checkNotNullParameter(dialog, "dialog");
                    Intrinsics.checkNotNullParameter(v, "v");
                    DialogLayoutLorradorGameNoMatchingPlayersBinding bind2 = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(v);
                    View dialogCancelTextView2 = bind2.lorradorGameExitCancelTextView;
                    Intrinsics.checkNotNullExpressionValue(dialogCancelTextView2, "lorradorGameExitCancelTextView");
                    dialogCancelTextView2.setOnClickListener(new DialogDismissClickListener(dialog, 8));
                    View dialogConfirmTextView2 = bind2.lorradorGameExitConfirmTextView;
                    Intrinsics.checkNotNullExpressionValue(dialogConfirmTextView2, "lorradorGameExitConfirmTextView");
                    // Same layout as the fallback branch, but confirm uses a different listener
                    // class holding the dialog and a BaseLorradorGameCreateRaceActivity.
                    dialogConfirmTextView2.setOnClickListener(new LorradorLogoutDialogClickListener(dialog, (BaseLorradorGameCreateRaceActivity) this.activity, 0));
                    return;
                }
            }
            Intrinsics.checkNotNullParameter(dialog, "dialog");
            Intrinsics.checkNotNullParameter(v, "view");
            DialogMedalSelectUpgradeVipBinding bind3 = DialogMedalSelectUpgradeVipBinding.bind(v);
            Intrinsics.checkNotNullExpressionValue(bind3, "bind(...)");
            View upgradeVipView = bind3.tvUpgradeVip;
            // Each medal-dialog button is wired only when its binding field is non-null; a null
            // field is skipped and that button keeps no listener.
            if (upgradeVipView != null) {
                upgradeVipView.setOnClickListener(new ThrottledClickListener(upgradeVipView, dialog, (UserMedalDetailsActivity) this.activity, 8));
            }
            View cancelView = bind3.tvCancel;
            if (cancelView != null) {
                // Cancel gets a listener built from its own view and the dialog, without the
                // activity.
                cancelView.setOnClickListener(new DelayedDismissClickListener(cancelView, dialog, 2));
                return;
            }
            return;
        }
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(v, "view");
        // Kind 0: both text views get the same listener class, told apart by the last argument 0
        // or 1, and both hold the UserInfoDetailsActivity.
        DialogTwoButtonsBinding bind4 = DialogTwoButtonsBinding.bind(v);
        Intrinsics.checkNotNullExpressionValue(bind4, "bind(...)");
        AppCompatTextView statsTextView = bind4.firstTextView;
        if (statsTextView != null) {
            statsTextView.setOnClickListener(new TrackingDialogClickListener(statsTextView, dialog, (UserInfoDetailsActivity) this.activity, 0));
        }
        AppCompatTextView secondTextView = bind4.secondTextView;
        if (secondTextView != null) {
            secondTextView.setOnClickListener(new TrackingDialogClickListener(secondTextView, dialog, (UserInfoDetailsActivity) this.activity, 1));
        }
    }

    /**
     * Entry point from OnBindView. Every branch makes the same call, so kind does not matter here.
     * dialog must be a CustomDialog, or the cast throws.
     */
    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object dialog, View view) {
        if (this.kind != 0) {
            if (this.kind != 1) {
                if (this.kind != 2) {
                    onBind((CustomDialog) dialog, view);
                    return;
                } else {
                    onBind((CustomDialog) dialog, view);
                    return;
                }
            }
            onBind((CustomDialog) dialog, view);
            return;
        }
        onBind((CustomDialog) dialog, view);
    }
}
