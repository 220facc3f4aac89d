/*
 * Shows one of the create-room rule dialogs when its button is tapped. The dialog is chosen from
 * kind and, for mode rules, from the current game's type. Every branch builds a DialogX
 * CustomDialog the same way: a binder for the content, a black80 mask, centred, cancelable and
 * shown on the fragment's activity. Of the game types, only Ludo, Baloot and Jackaroo have a
 * mode-rules dialog here.
 */
package com.caltevex.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_core.R;
import com.elronor.wego_core.lorrador.bean.GameType;
import com.caltevex.activity.ludo.RulesModeDialogBinder;

import app.ui.dialog.DialogBindListener;

public final class GameRulesClickListener implements View.OnClickListener {
    // 0: game mode rules, 1: magic rules, otherwise bet description.
    public final int kind;
    public final LorradorGameCreateRoomFragment fragment;

    public GameRulesClickListener(LorradorGameCreateRoomFragment lorradorGameCreateRoomFragment, int i) {
        this.kind = i;
        this.fragment = lorradorGameCreateRoomFragment;
    }

    @Override
    public final void onClick(View view) {
        // requireActivity is called only inside a branch, and it throws IllegalStateException if
        // the fragment is not attached when the tap arrives.
        switch (this.kind) {
            case 0:
                GameType type = this.fragment.getGameInfo().getType();
                // Game types not listed below, such as Dominoes, fall to default and show no
                // dialog.
                switch (type) {
                    case Ludo: {
                        FragmentActivity requireActivity = this.fragment.requireActivity();
                        // Ludo uses a binder from the ludo package, with 2 as its second argument.
                        CustomDialog.build(new RulesModeDialogBinder(requireActivity, 2)).setMaskColor(ContextCompat.getColor(requireActivity, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(requireActivity);
                        break;
                    }
                    case Baloot: {
                        FragmentActivity requireActivity3 = this.fragment.requireActivity();
                        // Baloot's content is filled by BalootRulesDialog.onBind: card strips and
                        // a points table.
                        CustomDialog.build(new BalootRulesDialog(requireActivity3)).setMaskColor(ContextCompat.getColor(requireActivity3, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(requireActivity3);
                        break;
                    }
                    case Jackaroo: {
                        FragmentActivity requireActivity2 = this.fragment.requireActivity();
                        // Jackaroo has no dedicated binder here; DialogBindListener receives only
                        // its layout id and the int 12.
                        CustomDialog.build(new DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_jackaroo_mode_rules, 12)).setMaskColor(ContextCompat.getColor(requireActivity2, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(requireActivity2);
                        break;
                    }
                    default:
                        break;
                }
                // The click ends after the type switch, whether or not a dialog opened.
                return;
            case 1:
                FragmentActivity requireActivity4 = this.fragment.requireActivity();
                CustomDialog.build(new DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_magic_rules, 11)).setMaskColor(ContextCompat.getColor(requireActivity4, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(requireActivity4);
                return;
            default:
                // Any kind other than 0 or 1 reaches here, so kind 2 and kind 7 both show the bet
                // description.
                FragmentActivity requireActivity5 = this.fragment.requireActivity();
                CustomDialog.build(new DialogBindListener(com.calvenor.android.R.layout.dialog_layout_lorrador_game_bet_description, 8)).setMaskColor(ContextCompat.getColor(requireActivity5, R.color.black80)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(true).show(requireActivity5);
                return;
        }
    }
}
