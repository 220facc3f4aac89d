/*
 * Binds the more-games dialog: a close icon and a list of game icons whose taps open the chosen
 * game through GameBoxItemClickListener.
 */
package com.caltevex.fragment;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_core.lorrador.bean.SUDGameInfo;
import com.caltevex.activity.settle.DialogDismissClickListener;
import com.caltevex.adapter.GameIconAdapter;
import com.calvenor.android.R;

import lorrador.binding.MoreGameDialogBinding;

import java.util.List;

public final class MoreGameDialogBinder extends OnBindView<CustomDialog> {
    public final List<SUDGameInfo> games;
    public final LorradorGameBoxFragment fragment;

    public MoreGameDialogBinder(List<SUDGameInfo> list, LorradorGameBoxFragment lorradorGameBoxFragment) {
        // DialogX inflates this layout before calling onBind with it.
        super(R.layout.dialog_layout_lorrador_game_home_more_game);
        this.games = list;
        this.fragment = lorradorGameBoxFragment;
    }

    @Override
    public final void onBind(CustomDialog customDialog, View view) {
        MoreGameDialogBinding bind = MoreGameDialogBinding.bind(view);
        bind.closeImageView.setOnClickListener(new DialogDismissClickListener(customDialog, 6));
        // The adapter and the click listener share one list reference, so a position from the
        // adapter indexes the same game. The listener also gets customDialog, so a tap closes this
        // dialog.
        bind.moreGameRecyclerView.setAdapter(new GameIconAdapter(this.games, new GameBoxItemClickListener(this.games, customDialog, this.fragment)));
    }
}
