/*
 * Fills a room-info dialog for one game play with close and confirm handlers, bet, prop and mode
 * rows, a watcher count, the game icon, a name and a player grid. Each optional row is shown only
 * when its value in playInfo is present and is hidden otherwise. The icon loads asynchronously
 * through Coil, so it can appear after the rest of the dialog. The confirm listener receives both
 * play-info objects and the search activity, and that is the only place extraPlayInfo is passed
 * on.
 */
package com.caltevex.activity.search;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.DialogConfirmClickListener;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;


import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;
import com.elronor.wego_wallet.fragment.DialogDismissClickListener;
import com.caltevex.adapter.LorradorGameListAdapter;
import com.calvenor.android.R;

import kotlin.Unit;

import lorrador.binding.GameRoomInfoDialogBinding;

/**
 * 游戏房间信息对话框绑定器
 */
public final class GameRoomInfoDialogBinder extends OnBindView {
    public final String iconUrl;
    public final SUDGamePlayInfo playInfo;
    public final String subtitle;
    public final LorradorGameSearchActivity activity;
    public final SUDGamePlayInfo extraPlayInfo;

    public GameRoomInfoDialogBinder(SUDGamePlayInfo playInfo, String iconUrl, String subtitle, LorradorGameSearchActivity activity, SUDGamePlayInfo extraPlayInfo) {
        super(R.layout.dialog_layout_lorrador_game_room_info);
        this.playInfo = playInfo;
        this.iconUrl = iconUrl;
        this.subtitle = subtitle;
        this.activity = activity;
        this.extraPlayInfo = extraPlayInfo;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(Object object, View view) {
        // The cast assumes DialogX passes a CustomDialog. The Kotlin checks then throw a
        // NullPointerException for a null dialog or view.
        CustomDialog customDialog = (CustomDialog) object;
        Intrinsics.checkNotNullParameter(customDialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        GameRoomInfoDialogBinding bind = GameRoomInfoDialogBinding.bind(view);
        SUDGamePlayInfo playInfo = this.playInfo;
        View imageView = bind.closeImageView;
        Intrinsics.checkNotNullExpressionValue(imageView, "lorradorDialogCloseImageView");
        imageView.setOnClickListener(new DialogDismissClickListener(customDialog, 26));
        // Confirm behaviour belongs to DialogConfirmClickListener with code 8; this binder only
        // supplies its inputs.
        bind.exitConfirmTextView.setOnClickListener(new DialogConfirmClickListener(playInfo, customDialog, this.activity, this.extraPlayInfo, 8));
        Number gold = playInfo.getGold();
        Unit unitValue = Unit.INSTANCE;
        Group prepareBetsGroup = bind.betsGroup;
        Unit goldResult;
        // A present gold value shows the bets row with its integer part, so 12.7 would read 12; a
        // null gold hides the row.
        if (gold != null) {
            int coin = gold.intValue();
            ViewsKt.setVisible(prepareBetsGroup);
            bind.prepareBetsTextView.setText(String.valueOf(coin));
            goldResult = unitValue;
        } else {
            goldResult = null;
        }
        if (goldResult == null) {
            ViewsKt.setGone(prepareBetsGroup);
        }
        Number number = playInfo.getItem();
        Group group = bind.magicGroup;
        Unit itemResult;
        // Only the presence of the item matters here: the text says whether magic was used, not
        // what the item number is.
        if (number != null) {
            number.intValue();
            String text = com.blankj.utilcode.util.StringUtils.getString(playInfo.isUsedMagic() ?
                    com.elronor.wego_core.R.string.lorrador_game_prepare_prop_has : com.elronor.wego_core.R.string.lorrador_game_prepare_prop_no);
            bind.prepareMagicTextView.setText(text);
            ViewsKt.setVisible(group);
            itemResult = unitValue;
        } else {
            itemResult = null;
        }
        if (itemResult == null) {
            ViewsKt.setGone(group);
        }

        Number mode = playInfo.getMode();
        Group group2 = bind.modeGroup;
        String name;
        // The mode number and game type pick a SUD mode whose details string is shown. A null mode
        // sets unitValue to null, so this step must stay after the gold and item checks that read
        // unitValue.
        if (mode != null) {
            int radio = mode.intValue();
            name = com.blankj.utilcode.util.StringUtils.getString(SUDGamePlayInfo.Companion.getSUDModeByGameType(playInfo.getGameType(), radio)
                    .getDetailsStr());
            bind.prepareModeTextView.setText(name);
            ViewsKt.setVisible(group2);
        } else {
            unitValue = null;
        }
        if (unitValue == null) {
            ViewsKt.setGone(group2);
        }
        Long watchNum = playInfo.getWatchNum();
        // A missing watcher count shows as 0.
        name = String.valueOf(watchNum == null ? 0L : watchNum.longValue());
        bind.visitorTextView.setText(name);
        AppCompatImageView imageView2 = bind.iconImageView;
        Intrinsics.checkNotNullExpressionValue(imageView2, "lorradorGameIconImageView");
        // The request targets the icon view itself and is enqueued, so binding returns before the
        // image arrives.
        coil.ImageLoader loader = coil.Coil.imageLoader(imageView2.getContext());
        Context context = imageView2.getContext();
        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(context);
        request.data(this.iconUrl);
        request.target(imageView2);
        coil.request.ImageRequest request2 = request.build();
        loader.enqueue(request2);
        String str = this.subtitle;
        // A null subtitle shows as empty text.
        if (str == null) {
            str = "";
        }
        bind.nameTextView.setText(str);
        RecyclerView playerRecyclerView = bind.playerRecyclerView;
        // Players are laid out four per row, and the adapter receives vsPeople and the user list
        // from playInfo.
        playerRecyclerView.setLayoutManager(new GridLayoutManager(playerRecyclerView.getContext(), 4));
        playerRecyclerView.setAdapter(new LorradorGameListAdapter(playInfo.getVsPeople(), playInfo.getUsers()));
    }
}
