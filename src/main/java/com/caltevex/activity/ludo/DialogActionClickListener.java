/*
 * Click handler for the ludo matching dialogs, with its behavior fixed by the action code. Code 0
 * asks the presenter to cancel matching and then dismisses the dialog. Any other code dismisses
 * it, opens the race create route in solo mode with battle mode off, and finishes the activity.
 */
package com.caltevex.activity.ludo;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.kongzue.dialogx.dialogs.CustomDialog;

public final class DialogActionClickListener implements View.OnClickListener {
    public final int action;
    public final CustomDialog dialog;
    public final GameLudoRaceCreateActivity activity;

    public DialogActionClickListener(CustomDialog customDialog, GameLudoRaceCreateActivity gameLudoRaceCreateActivity, int i) {
        this.action = i;
        this.dialog = customDialog;
        this.activity = gameLudoRaceCreateActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CustomDialog dialog = this.dialog;
        GameLudoRaceCreateActivity activity = this.activity;
        // Any nonzero code takes this branch, such as the 1 that MatchingDialogBinder gives the
        // no-players confirm button.
        if (action != 0) {
            dialog.dismiss();
            ARouter.getInstance().build("/lorrador/game/activity/race/create").withBoolean("SoloType", true).withBoolean("isBattleMode", false).navigation();
            activity.finish();
            return;
        }
        activity.getMvpPresenter().lorradorGameCancelMatching();
        dialog.dismiss();
    }
}
