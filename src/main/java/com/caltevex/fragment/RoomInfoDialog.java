/*
 * Fills a room-info dialog for the room list fragment. onBind binds the layout and wires the close
 * and confirm buttons, then shows the bets, magic and mode rows only when playInfo holds those
 * values. It also sets the visitor count, loads the room icon with Coil, shows the room name and
 * lays out the players in a four-column grid. The confirm listener receives both play infos and
 * the fragment, but only playInfo drives what is displayed.
 */
package com.caltevex.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.DialogConfirmClickListener;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.obdarel.sdk.pri_mini.AppContextHolder;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_core.lorrador.bean.SUDGamePlayInfo;
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo;
import com.caltevex.activity.settle.DialogDismissClickListener;
import com.caltevex.adapter.LorradorGameListAdapter;
import com.calvenor.android.R;

import kotlin.Unit;
import lorrador.binding.GameRoomInfoDialogBinding;

import java.util.List;

public final class RoomInfoDialog extends OnBindView<CustomDialog> {
    public final SUDGamePlayInfo playInfo;
    public final String roomIconUrl;
    public final String roomName;
    public final LorradorGameRoomListFragment fragment;
    /**
     * Nothing displays this value; it is only passed to the confirm button's listener.
     */
    public final SUDGamePlayInfo exitInfo;

    public RoomInfoDialog(SUDGamePlayInfo gamePlayInfo, String str, String str2, LorradorGameRoomListFragment lorradorGameRoomListFragment, SUDGamePlayInfo gamePlayInfo2) {
        super(R.layout.dialog_layout_lorrador_game_room_info);
        this.playInfo = gamePlayInfo;
        this.roomIconUrl = str;
        this.roomName = str2;
        this.fragment = lorradorGameRoomListFragment;
        this.exitInfo = gamePlayInfo2;
    }

    @Override
    public final void onBind(CustomDialog customDialog, View view) {
        GameRoomInfoDialogBinding bind = GameRoomInfoDialogBinding.bind(view);
        SUDGamePlayInfo gamePlayInfo = this.playInfo;
        bind.closeImageView.setOnClickListener(new DialogDismissClickListener(customDialog, 13));
        // The confirm listener gets playInfo, exitInfo, the dialog and the fragment, plus the int
        // 9.
        bind.exitConfirmTextView.setOnClickListener(new DialogConfirmClickListener(gamePlayInfo, customDialog, this.fragment, this.exitInfo, 9));
        // Each info row is shown only when the room has a value for it.
        Number gold = gamePlayInfo.getGold();
        // Stays null unless gold is present, and the null check below then hides the row. The same
        // present-or-hide shape repeats for item and mode, so each group is set either visible or
        // gone and never keeps its layout default.
        Unit unitValue = null;
        if (gold != null) {
            int intValue = gold.intValue();
            Group group = bind.betsGroup;
            ViewsKt.setVisible(group);
            // Number.intValue truncates, so a gold of 1.5 displays as 1.
            bind.prepareBetsTextView.setText(String.valueOf(intValue));
            unitValue = Unit.INSTANCE;
        }
        if (unitValue == null) {
            Group group2 = bind.betsGroup;
            ViewsKt.setGone(group2);
        }
        Number item = gamePlayInfo.getItem();
        Unit unitValue2 = null;
        if (item != null) {
            item.intValue();
            // The text depends only on isUsedMagic; the item value only decides whether the row
            // appears.
            bind.prepareMagicTextView.setText(AppContextHolder.getString(gamePlayInfo.isUsedMagic() ? com.elronor.wego_core.R.string.lorrador_game_prepare_prop_has : com.elronor.wego_core.R.string.lorrador_game_prepare_prop_no, null));
            Group group3 = bind.magicGroup;
            ViewsKt.setVisible(group3);
            unitValue2 = Unit.INSTANCE;
        }
        if (unitValue2 == null) {
            Group group4 = bind.magicGroup;
            ViewsKt.setGone(group4);
        }
        Number mode = gamePlayInfo.getMode();
        Unit unitValue3 = null;
        if (mode != null) {
            // The mode number is resolved against the game type into a mode object, and that
            // mode's details string resource is what gets shown.
            bind.prepareModeTextView.setText(AppContextHolder.getString(SUDGamePlayInfo.Companion.getSUDModeByGameType(gamePlayInfo.getGameType(), mode.intValue()).getDetailsStr(), null));
            Group group5 = bind.modeGroup;
            ViewsKt.setVisible(group5);
            unitValue3 = Unit.INSTANCE;
        }
        if (unitValue3 == null) {
            Group group6 = bind.modeGroup;
            ViewsKt.setGone(group6);
        }
        TextView textView = bind.visitorTextView;
        Long watchNum = gamePlayInfo.getWatchNum();
        // A missing watch count is shown as 0.
        textView.setText(String.valueOf(watchNum != null ? watchNum.longValue() : 0));
        AppCompatImageView appCompatImageView = bind.iconImageView;
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(appCompatImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(appCompatImageView.getContext());
        requestBuilder.data(this.roomIconUrl);
        requestBuilder.target(appCompatImageView);
        // enqueue loads the image asynchronously into the view, and onBind does not wait for it.
        imageLoader.enqueue(requestBuilder.build());
        TextView textView2 = bind.nameTextView;
        String str = this.roomName;
        // A null room name is shown as empty text.
        if (str == null) {
            str = "";
        }
        textView2.setText(str);
        RecyclerView recyclerView = bind.playerRecyclerView;
        Context context = recyclerView.getContext();
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        int vsPeople = gamePlayInfo.getVsPeople();
        List<LorradorUserInfo> users = gamePlayInfo.getUsers();
        // vsPeople and the user list reach the adapter as two separate values.
        recyclerView.setAdapter(new LorradorGameListAdapter(vsPeople, users));
    }
}
