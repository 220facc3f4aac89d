/*
 * Handles clicks on the ludo race create screen, with its work picked by the action code stored at
 * construction. Code 0 calls setSoloType(true) and code 1 calls setSoloType(false). Code 2 toggles
 * the magic option and code 3 requests the RECORD_AUDIO permission. Code 4 opens the rules mode
 * dialog, code 5 the magic rules dialog, and any other code the bet description dialog. Each
 * dialog is centered, cancelable and uses the black80 mask color.
 */
package com.caltevex.activity.ludo;

import android.view.View;

import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.tencent.bugly.crashreport.CrashReport;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.R;
import com.elronor.wego_frame.activity.MultiTargetCallback;

import lorrador.binding.GameRaceCreateBinding;
import app.ui.dialog.DialogBindListener;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

public final class LudoRaceCreateClickListener implements View.OnClickListener {
    public final int action;
    public final GameLudoRaceCreateActivity activity;

    public LudoRaceCreateClickListener(GameLudoRaceCreateActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 is handled in the final else; every other code is tested in turn below.
        if (action != 0) {
            // Name reported in the uninitialized-property error when the activity's binding is not
            // set yet.
            String bindingName = "_binding";
            if (action == 1) {
                activity.setSoloType(false);
                return;
            }
            if (action == 2) {
                // Toggle the magic option and mirror it in the views
                boolean selected = !activity.magicUsed;
                activity.magicUsed = selected;
                GameRaceCreateBinding gameRaceCreateBinding = activity._binding;
                if (gameRaceCreateBinding != null) {
                    gameRaceCreateBinding.createMagicUsedTextView.setSelected(selected);
                    GameRaceCreateBinding gameRaceCreateBinding2 = activity._binding;
                    if (gameRaceCreateBinding2 != null) {
                        boolean magicUsed = activity.magicUsed;
                        ViewsKt.visible(gameRaceCreateBinding2.createMagicUsedImageView, magicUsed);
                        return;
                    }
                    // This call always throws; the throw after it is never reached and only ends
                    // the branch for Java's flow rules.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(bindingName);
                throw null;
            } else if (action == 3) {
                Object result;
                // Exceptions thrown while building or sending the request are caught and wrapped
                // as a failed kotlin Result instead of escaping the click.
                try {
                    String[] permissions = {"android.permission.RECORD_AUDIO"};
                    MultiTargetCallback callback = new MultiTargetCallback(activity, 3);
                    XXPermissions.with(activity).permission(new String[][]{permissions}).request(callback);
                    result = Unit.INSTANCE;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                // Only a failure result carries an exception, while the success value Unit gives
                // null. A caught exception is posted to the crash reporter and the click ends
                // quietly.
                Throwable exception = (result instanceof Result.Failure ? ((Result.Failure) result).exception : null);
                if (exception != null) {
                    CrashReport.postCatchedException(exception);
                    return;
                }
                return;
            } else if (action == 4) {
                CustomDialog.build(new RulesModeDialogBinder(activity, 0)).setMaskColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(activity);
                return;
            } else if (action != 5) {
                CustomDialog.build(new DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_bet_description, 8)).setMaskColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(activity);
                return;
            } else {
                CustomDialog.build(new DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_magic_rules, 11)).setMaskColor(androidx.core.content.ContextCompat.getColor(activity, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(activity);
                return;
            }
        } else {
            activity.setSoloType(true);
        }
    }
}
