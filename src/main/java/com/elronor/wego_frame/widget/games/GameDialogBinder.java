/*
 * Fills a DialogX custom dialog that lets the user pick a game. The constructor passes the dialog
 * layout to OnBindView and stores the game list and a GameIconView. onBind wraps the inflated view
 * with view binding, sets up the game RecyclerView, and attaches a fresh GameItemAdapter built
 * from the dialog and the icon view, filled with the stored games.
 */
package com.elronor.wego_frame.widget.games;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.calvenor.android.R;

import app.binding2.SelectGamesDialogBinding;

import java.util.List;

public final class GameDialogBinder extends OnBindView {
    /**
     * Raw list held by reference and handed to the adapter's setList on each bind.
     */
    public final List games;

    public final GameIconView iconView;

    public GameDialogBinder(List list, GameIconView gameIconView) {
        super(R.layout.dialog_layout_select_games);
        this.games = list;
        this.iconView = gameIconView;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object obj, View view) {
        // The dialog arrives as Object; a non-CustomDialog value throws ClassCastException before
        // the null checks run.
        CustomDialog dialog = (CustomDialog) obj;
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        SelectGamesDialogBinding binding = SelectGamesDialogBinding.bind(view);
        RecyclerView gameList = binding.gameList;
        // The list's own size does not depend on its contents, so adapter changes skip
        // re-measuring it.
        gameList.setHasFixedSize(true);
        RecyclerView.ItemAnimator itemAnimator = gameList.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            // Turns off change animations so an updated row is redrawn in place rather than
            // cross-faded.
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // Each bind creates a new adapter, so no item state carries over between binds.
        BaseQuickAdapter adapter = new GameItemAdapter(dialog, this.iconView);
        // The list is filled before the adapter is attached, so the first layout already has every
        // game.
        adapter.setList(this.games);
        gameList.setAdapter(adapter);
    }
}
