/*
 * Shows a list of bottom items supplied by the caller in a CustomDialog. Row taps go to
 * MicMenuItemClickListener with the list, dialog, fragment, mic info and kind. The cancel button
 * only closes the dialog.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.adapter.BottomItemAdapter;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_core.frame.micro.RoomMicInfo;

import java.util.List;

public final class MicBottomListBinder extends OnBindView {

    public final List items;
    public final int kind;
    public final BaseRoomDetailFragment fragment;
    public final RoomMicInfo info;

    public MicBottomListBinder(List list, int layoutId, BaseRoomDetailFragment fragment, RoomMicInfo roomMicInfo, int kind) {
        super(layoutId);
        this.items = list;
        this.fragment = fragment;
        this.info = roomMicInfo;
        this.kind = kind;
    }

    @Override
    public final void onBind(Object dialogObject, View view) {
        CustomDialog customDialog = (CustomDialog) dialogObject;
        DialogLayoutBottomListBinding bind = DialogLayoutBottomListBinding.bind(view);
        // The lambda captures the dialog passed to this bind, so cancel always closes the sheet
        // that owns this view.
        bind.cancelTextView.setOnClickListener(clicked -> customDialog.dismiss());
        bind.rvBottomList.setHasFixedSize(true);
        BottomItemAdapter bottomItemAdapter = new BottomItemAdapter();
        List list = this.items;
        // The adapter gets its own list from toList, while the listener receives the original.
        // Tapped positions line up only as long as the original is not changed after binding.
        bottomItemAdapter.setList(CollectionsKt.toList(list));
        bottomItemAdapter.setOnItemClickListener(new MicMenuItemClickListener(list, customDialog, this.fragment, this.info, this.kind));
        bind.rvBottomList.setAdapter(bottomItemAdapter);
    }
}
