/*
 * Binds the layout of an empty rocket reward dialog. The OnBindView base is given the layout
 * resource id in the constructor, and onBind then attaches behaviour to the inflated view. The
 * close button gets a DismissDialogListener built from the dialog, and the rocket image is chosen
 * from the rocket type stored at construction.
 */
package app.dialog;

import android.view.View;

import com.facebook.appevents.internal.MergedHelpers;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_frame.activity.DismissDialogListener;
import com.elronor.wego_frame.widget.rocket.RoomRocketView;
import com.calvenor.android.R;

import app.binding2.RocketRewardEmptyBinding;

public final class RewardEmptyBinder extends OnBindView {

    public final int rocketType;

    public RewardEmptyBinder(int rocketType) {
        super(R.layout.dialog_layout_room_rocket_reward_empty);
        this.rocketType = rocketType;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object obj, View view) {
        CustomDialog customDialog = (CustomDialog) obj;
        // Both the dialog and the view are checked for null before binding, so a missing one
        // throws here.
        Intrinsics.checkNotNullParameter(customDialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        RocketRewardEmptyBinding rocketRewardEmptyBindingBind = RocketRewardEmptyBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(rocketRewardEmptyBindingBind, "bind(...)");
        rocketRewardEmptyBindingBind.ivButton.setOnClickListener(new DismissDialogListener(customDialog, 5));
        int rocketType = this.rocketType;
        int rocketDrawableRes = RoomRocketView.ZERO;
        // The image resource id is computed from the stored rocket type by
        // MergedHelpers.bigRocketDrawable.
        rocketRewardEmptyBindingBind.ivRocket.setImageResource(MergedHelpers.bigRocketDrawable(rocketType));
    }
}
