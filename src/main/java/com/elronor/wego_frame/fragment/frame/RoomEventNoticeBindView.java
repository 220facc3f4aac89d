package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.RoomQueueMsg;
import com.elronor.wego_core.im.event.room.RoomEvent;

/**
 * Notice dialog for a room event. The two constructors take the same types and differ only in
 * parameter order, and that order alone fixes the mode.
 */
public final class RoomEventNoticeBindView extends OnBindView {
    public final String tips;
    public final String cancelText;
    public final String confirmText;
    public final String content;
    public final RoomQueueMsg queueMsg;
    public final int mode;
    public final BaseRoomDetailFragment fragment;
    public final RoomEvent event;
    public final RoomInfo info;

    /**
     * Mode 0: the queue message comes before the fragment, event and info. Java picks the overload
     * from argument order, so reordering the arguments at a call site switches the mode.
     */
    public RoomEventNoticeBindView(String str, String str2, String str3, String str4, int i, RoomQueueMsg roomQueueMsg, BaseRoomDetailFragment baseRoomDetailFragment, RoomEvent roomEvent, RoomInfo roomInfo) {
        super(i);
        this.mode = 0;
        this.tips = str;
        this.cancelText = str2;
        this.confirmText = str3;
        this.content = str4;
        this.queueMsg = roomQueueMsg;
        this.fragment = baseRoomDetailFragment;
        this.event = roomEvent;
        this.info = roomInfo;
    }

    /**
     * Mode 1: event and room info come first, then the fragment and the queue message last.
     */
    public RoomEventNoticeBindView(String str, String str2, String str3, String str4, int i, RoomEvent roomEvent, RoomInfo roomInfo, BaseRoomDetailFragment baseRoomDetailFragment, RoomQueueMsg roomQueueMsg) {
        super(i);
        this.mode = 1;
        this.tips = str;
        this.cancelText = str2;
        this.confirmText = str3;
        this.content = str4;
        this.event = roomEvent;
        this.info = roomInfo;
        this.fragment = baseRoomDetailFragment;
        this.queueMsg = roomQueueMsg;
    }

    public final void onBind(CustomDialog customDialog, View view) {
        switch (this.mode) {
            case 0:
                String str = this.content;
                String str2 = this.confirmText;
                String str3 = this.cancelText;
                String str4 = this.tips;
                CustomDialog customDialog2 = customDialog;
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(str4);
                bind.cancelTextView.setText(str3);
                // Cancel uses helper A with 25 in mode 0 and 26 in mode 1. Keep each value with
                // its branch.
                bind.cancelTextView.setOnClickListener(clicked -> customDialog2.dismiss());
                bind.confirmTextView.setText(str2);
                // ClickListener is also chosen by argument order. This order, with the queue
                // message first, differs from the one in the other branch.
                bind.confirmTextView.setOnClickListener(new MicInviteClickListener(customDialog2, this.queueMsg, this.fragment, this.event, this.info));
                bind.contentTextView.setText(str);
                return;
            default:
                String str5 = this.content;
                String str6 = this.confirmText;
                String str7 = this.cancelText;
                String str8 = this.tips;
                CustomDialog customDialog3 = customDialog;
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(str8);
                bind2.cancelTextView.setText(str7);
                bind2.cancelTextView.setOnClickListener(clicked -> customDialog3.dismiss());
                bind2.confirmTextView.setText(str6);
                bind2.confirmTextView.setOnClickListener(new MicInviteClickListener(customDialog3, this.event, this.info, this.fragment, this.queueMsg));
                bind2.contentTextView.setText(str5);
                return;
        }
    }

    @Override
    public final void onBind(Object obj, View view) {
        // Both cases are identical, and the typed onBind does the mode switch.
        switch (this.mode) {
            case 0:
                onBind((CustomDialog) obj, view);
                return;
            default:
                onBind((CustomDialog) obj, view);
                return;
        }
    }
}
