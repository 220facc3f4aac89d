/*
 * Binds one of two dialogs for the settle screen. State 0 gives a matching dialog with an
 * animation and a countdown; every other state gives a not-enough-players prompt. The generic
 * onBind from DialogX casts the object and passes it to the typed onBind, which switches on state.
 * The acting button hands the dialog, activity and launcher to SettleDialogClickListener with code
 * 0, 1 or 2 for those states and 3 for any other, so that listener decides what each choice does.
 */
package com.caltevex.activity.settle;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dylanc.longan.TextViewKt;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.opensource.svgaplayer.SVGAImageView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.databinding.DialogLayoutLorradorGameNoMatchingPlayersBinding;
import com.elronor.wego_component.svga.ext.SVGAImageViewExtKt;
import com.elronor.wego_core.lorrador.bean.SUDLauncher;

import lorrador.binding.LorradorGameMatchingDialogBinding;

/**
 * 匹配对话框绑定器 || 游戏人数不足提示
 */
public final class MatchingDialogBinder extends OnBindView {
    public final int state;
    public final LorradorGameSettleResultActivity activity;
    public final SUDLauncher launcher;

    /**
     * The layout id passed to the superclass must inflate the layout the state expects: the
     * matching layout for 0 and the no-matching-players layout otherwise, since each branch binds
     * its views from it.
     */
    public MatchingDialogBinder(int i, LorradorGameSettleResultActivity activity, SUDLauncher launcher, int to) {
        super(i);
        this.state = to;
        this.activity = activity;
        this.launcher = launcher;
    }

    public final void onBind(CustomDialog dialog, View view) {
        int i = state;
        SUDLauncher settlementObj = launcher;
        LorradorGameSettleResultActivity from = activity;
        switch (i) {
            case 0:
                // Kotlin null checks throw a NullPointerException before any view is bound if the
                // dialog or view is null; the same holds in each branch.
                Intrinsics.checkNotNullParameter(dialog, "dialog");//匹配中
                Intrinsics.checkNotNullParameter(view, "view");
                LorradorGameMatchingDialogBinding bind = LorradorGameMatchingDialogBinding.bind(view);
                View lorradorGameMatchingCancelTextView = bind.cancelText;
                Intrinsics.checkNotNullExpressionValue(lorradorGameMatchingCancelTextView, "lorradorGameMatchingCancelTextView");
                lorradorGameMatchingCancelTextView.setOnClickListener(new SettleDialogClickListener(dialog, from, settlementObj, 0));
                SVGAImageView lorradorGameMatchingSvgaImageView = bind.svgaImage;
                Intrinsics.checkNotNullExpressionValue(lorradorGameMatchingSvgaImageView, "lorradorGameMatchingSvgaImageView");
                SVGAImageView.f(lorradorGameMatchingSvgaImageView, "lorrador_game_matching.svga", SVGAImageViewExtKt.getSvgaConfigNoCacheLoop(), null, null, 12);
                AppCompatTextView appCompatTextView = bind.countDownText;
                Intrinsics.checkNotNullExpressionValue(appCompatTextView, "lorradorGameMatchingCountDownTextView");
                // The countdown starts at 15 and is tied to the dialog. Each tick updates the text
                // through MatchingCountDownText with the binding, and when the count runs out
                // MatchingCountDownFinish gets the dialog, activity and launcher.
                TextViewKt.startCountDown(appCompatTextView, dialog, 15,
                        new MatchingCountDownText(bind),
                        new MatchingCountDownFinish(dialog, from, settlementObj));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "v");
                DialogLayoutLorradorGameNoMatchingPlayersBinding bind2 = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(view);
                View lorradorGameExitCancelTextView = bind2.lorradorGameExitCancelTextView;
                Intrinsics.checkNotNullExpressionValue(lorradorGameExitCancelTextView, "lorradorGameExitCancelTextView");
                // In state 1, cancel uses the wallet listener with code 28, and confirm sends code
                // 1 to the settle listener.
                lorradorGameExitCancelTextView.setOnClickListener(new com.elronor.wego_wallet.fragment.DialogDismissClickListener(dialog, 28));
                View lorradorGameExitConfirmTextView = bind2.lorradorGameExitConfirmTextView;
                Intrinsics.checkNotNullExpressionValue(lorradorGameExitConfirmTextView, "lorradorGameExitConfirmTextView");
                lorradorGameExitConfirmTextView.setOnClickListener(new SettleDialogClickListener(dialog, from, settlementObj, 1));
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "v");
                DialogLayoutLorradorGameNoMatchingPlayersBinding bind3 = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(view);
                View lorradorGameExitCancelTextView2 = bind3.lorradorGameExitCancelTextView;
                Intrinsics.checkNotNullExpressionValue(lorradorGameExitCancelTextView2, "lorradorGameExitCancelTextView");
                // State 2 differs from state 1 only in cancel code 29 and confirm code 2.
                lorradorGameExitCancelTextView2.setOnClickListener(new com.elronor.wego_wallet.fragment.DialogDismissClickListener(dialog, 29));
                View lorradorGameExitConfirmTextView2 = bind3.lorradorGameExitConfirmTextView;
                Intrinsics.checkNotNullExpressionValue(lorradorGameExitConfirmTextView2, "lorradorGameExitConfirmTextView");
                lorradorGameExitConfirmTextView2.setOnClickListener(new SettleDialogClickListener(dialog, from, settlementObj, 2));
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "dialog");
                Intrinsics.checkNotNullParameter(view, "v");
                DialogLayoutLorradorGameNoMatchingPlayersBinding bind4 = DialogLayoutLorradorGameNoMatchingPlayersBinding.bind(view);
                View lorradorGameExitCancelTextView3 = bind4.lorradorGameExitCancelTextView;
                Intrinsics.checkNotNullExpressionValue(lorradorGameExitCancelTextView3, "lorradorGameExitCancelTextView");
                // For any other state, cancel uses the settle-package listener with code 0, which
                // just dismisses, and confirm sends code 3.
                lorradorGameExitCancelTextView3.setOnClickListener(new DialogDismissClickListener(dialog, 0));
                View lorradorGameExitConfirmTextView3 = bind4.lorradorGameExitConfirmTextView;
                Intrinsics.checkNotNullExpressionValue(lorradorGameExitConfirmTextView3, "lorradorGameExitConfirmTextView");
                lorradorGameExitConfirmTextView3.setOnClickListener(new SettleDialogClickListener(dialog, from, settlementObj, 3));
                return;
        }
    }

    @Override
    public final void onBind(Object object, View view) {
        // Every branch casts to CustomDialog and delegates, and a non-CustomDialog object fails
        // the cast. The state switch that changes behaviour is in the typed onBind.
        switch (state) {
            case 0:
                onBind((CustomDialog) object, view);
                return;
            case 1:
                onBind((CustomDialog) object, view);
                return;
            case 2:
                onBind((CustomDialog) object, view);
                return;
            default:
                onBind((CustomDialog) object, view);
                return;
        }
    }
}
