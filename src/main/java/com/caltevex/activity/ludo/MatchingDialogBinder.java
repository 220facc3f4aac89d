/*
 * Binds one of two ludo dialog layouts, picked by the action code. Code 0 binds the matching
 * dialog. Its cancel text cancels matching through DialogActionClickListener code 0, an SVGA asset
 * is set on its image and a countdown starts on its countdown text. Any other code binds the
 * no-matching-players dialog, whose cancel button only dismisses and whose confirm button starts a
 * solo race through DialogActionClickListener code 1.
 */
package com.caltevex.activity.ludo;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dylanc.longan.TextViewKt;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.opensource.svgaplayer.SVGAImageView;
import com.elronor.wego_component.databinding.DialogLayoutLorradorGameNoMatchingPlayersBinding;
import com.elronor.wego_component.svga.ext.SVGAImageViewExtKt;
import com.elronor.wego_wallet.fragment.DialogDismissClickListener;

import lorrador.binding.LorradorGameMatchingDialogBinding;

public final class MatchingDialogBinder extends OnBindView<CustomDialog> {
    public final int action;
    public final GameLudoRaceCreateActivity activity;

    /**
     * The layout id goes to the base class and must match the binding this action later uses,
     * since bind reads the views from that layout.
     */
    public MatchingDialogBinder(int layoutResId, GameLudoRaceCreateActivity activity, int action) {
        super(layoutResId);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onBind(CustomDialog customDialog, View view) {
        // Any nonzero code, such as 1, takes the no-matching-players branch.
        if (action != 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "dialog");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "v");
            DialogLayoutLorradorGameNoMatchingPlayersBinding bind = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(view);
            View exitCancelView = bind.lorradorGameExitCancelTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exitCancelView, "lorradorGameExitCancelTextView");
            exitCancelView.setOnClickListener(new DialogDismissClickListener(customDialog, 17));
            View exitConfirmView = bind.lorradorGameExitConfirmTextView;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(exitConfirmView, "lorradorGameExitConfirmTextView");
            // Code 1 dismisses the dialog, opens the solo race create route and finishes the
            // activity.
            exitConfirmView.setOnClickListener(new DialogActionClickListener(customDialog, activity, 1));
            return;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "dialog");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        LorradorGameMatchingDialogBinding bind2 = LorradorGameMatchingDialogBinding.bind(view);
        View cancelView = bind2.cancelText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(cancelView, "lorradorGameMatchingCancelTextView");
        // Code 0 cancels matching in the presenter before the dialog is dismissed.
        cancelView.setOnClickListener(new DialogActionClickListener(customDialog, activity, 0));
        SVGAImageView sVGAImageView = bind2.svgaImage;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(sVGAImageView, "lorradorGameMatchingSvgaImageView");
        SVGAImageView.f(sVGAImageView, "lorrador_game_matching.svga", SVGAImageViewExtKt.getSvgaConfigNoCacheLoop(), null, null, 12);
        // The countdown gets the dialog as its owner, MatchingCountDownText built on this same
        // binding, and MatchingTimeoutAction holding the dialog and activity.
        AppCompatTextView appCompatTextView3 = bind2.countDownText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatTextView3, "lorradorGameMatchingCountDownTextView");
        // 15 second matching countdown
        TextViewKt.startCountDown(appCompatTextView3, customDialog, 15,
                new com.caltevex.activity.settle.MatchingCountDownText(bind2),
                new MatchingTimeoutAction(customDialog, activity));
    }
}
