/*
 * Binds the mode rules dialog layout, which the constructor always passes to the base class. Every
 * action code sets the tips text to the fast mode rules, attaches a RulesModeCheckListener with
 * the same code to the mode radio group, and makes the tips text scrollable. The code then only
 * decides which listener closes the dialog. LudoRaceCreateClickListener opens this dialog with
 * code 0.
 */
package com.caltevex.activity.ludo;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_core.ext.StringKt;
import com.elronor.wego_wallet.fragment.DialogDismissClickListener;
import com.caltevex.dialog.DialogButtonListener;
import com.calvenor.android.R;

import lorrador.binding.LorradorGameModeRulesDialogBinding;

public final class RulesModeDialogBinder extends OnBindView<CustomDialog> {
    public final int action;
    public final FragmentActivity activity;

    /**
     * The activity supplies strings here and is passed on to the check listener; the parameter i
     * is kept as the action code.
     */
    public RulesModeDialogBinder(FragmentActivity fragmentActivity, int i) {
        super(R.layout.dialog_layout_lorrador_game_mode_rules);
        this.action = i;
        this.activity = fragmentActivity;
    }

    @Override
    public final void onBind(CustomDialog customDialog, View view) {
        int action = this.action;
        FragmentActivity activity = this.activity;
        // Any code other than 0 or 1 uses the default branch.
        switch (action) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                LorradorGameModeRulesDialogBinding bind = LorradorGameModeRulesDialogBinding.bind(view);
                TextView tipsText = bind.tipsText;
                // The text starts as the fast rules until a check change in the mode group makes
                // the listener replace it.
                String string = activity.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_fast);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                tipsText.setText(StringKt.fromHtml(string));
                // The listener holds this binding so it can rewrite and rescroll the same tips
                // text.
                bind.modeGroup.setOnCheckedChangeListener(new RulesModeCheckListener(activity, bind, 0));
                // ScrollingMovementMethod lets long rules text scroll inside the text view, which
                // is why the listener resets the scroll position.
                bind.tipsText.setMovementMethod(ScrollingMovementMethod.getInstance());
                View closeImage = bind.closeImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeImage, "lorradorDialogCloseImageView");
                // Action 0 closes through DialogDismissClickListener kind 16, action 1 through
                // DialogButtonListener kind 7 and any other action through
                // the settle DialogDismissClickListener kind 12.
                closeImage.setOnClickListener(new DialogDismissClickListener(customDialog, 16));
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                LorradorGameModeRulesDialogBinding bind2 = LorradorGameModeRulesDialogBinding.bind(view);
                TextView tipsText2 = bind2.tipsText;
                String string2 = activity.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_fast);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                tipsText2.setText(StringKt.fromHtml(string2));
                bind2.modeGroup.setOnCheckedChangeListener(new RulesModeCheckListener(activity, bind2, 1));
                bind2.tipsText.setMovementMethod(ScrollingMovementMethod.getInstance());
                View closeImage2 = bind2.closeImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeImage2, "lorradorDialogCloseImageView");
                // Code 1 does the same setup as code 0 except for this close listener.
                closeImage2.setOnClickListener(new DialogButtonListener(customDialog, 7));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(customDialog, "dialog");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
                LorradorGameModeRulesDialogBinding bind3 = LorradorGameModeRulesDialogBinding.bind(view);
                TextView tipsText3 = bind3.tipsText;
                String string3 = activity.getString(com.elronor.wego_core.R.string.lorrador_game_rules_mode_fast);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                tipsText3.setText(StringKt.fromHtml(string3));
                // The listener gets 2 here even when this branch runs for another code, such as 5.
                bind3.modeGroup.setOnCheckedChangeListener(new RulesModeCheckListener(activity, bind3, 2));
                bind3.tipsText.setMovementMethod(ScrollingMovementMethod.getInstance());
                View closeImage3 = bind3.closeImage;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(closeImage3, "lorradorDialogCloseImageView");
                // The class name is fully qualified because the simple name
                // DialogDismissClickListener already refers to the imported wallet class.
                closeImage3.setOnClickListener(new com.caltevex.activity.settle.DialogDismissClickListener(customDialog, 12));
                return;
        }
    }
}
