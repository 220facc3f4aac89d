/*
 * Binds the custom notice layout for a room event dialog. Confirm gets a MicInviteClickListener
 * and cancel dismisses the dialog. The two constructors take the same values in different
 * parameter orders, and which one is called fixes the mode. The mode in turn decides which
 * MicInviteClickListener constructor onBind uses: mode 0 passes (queue message, fragment, event,
 * info) and mode 1 passes (event, info, fragment, queue message). The texts are set identically in
 * both modes.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.RoomQueueMsg;
import com.elronor.wego_core.im.event.room.RoomEvent;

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
     * This parameter order (queue message, fragment, event, room info) selects mode 0.
     */
    public RoomEventNoticeBindView(String tips, String cancelText, String confirmText, String content, int layoutId, RoomQueueMsg roomQueueMsg, BaseRoomDetailFragment baseRoomDetailFragment, RoomEvent roomEvent, RoomInfo roomInfo) {
        super(layoutId);
        this.mode = 0;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.queueMsg = roomQueueMsg;
        this.fragment = baseRoomDetailFragment;
        this.event = roomEvent;
        this.info = roomInfo;
    }

    /**
     * This parameter order (event, room info, fragment, queue message) selects mode 1. Swapping
     * arguments between the two constructors therefore changes which listener variant confirm
     * gets.
     */
    public RoomEventNoticeBindView(String tips, String cancelText, String confirmText, String content, int layoutId, RoomEvent roomEvent, RoomInfo roomInfo, BaseRoomDetailFragment baseRoomDetailFragment, RoomQueueMsg roomQueueMsg) {
        super(layoutId);
        this.mode = 1;
        this.tips = tips;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.content = content;
        this.event = roomEvent;
        this.info = roomInfo;
        this.fragment = baseRoomDetailFragment;
        this.queueMsg = roomQueueMsg;
    }

    /**
     * The switch only decides which listener constructor is used. The same four texts go to the
     * same views either way.
     */
    public final void onBind(CustomDialog customDialog, View view) {
        switch (this.mode) {
            case 0:
                String content = this.content;
                String confirmText = this.confirmText;
                String cancelText = this.cancelText;
                String tips = this.tips;
                CustomDialog customDialog2 = customDialog;
                DialogLayoutCustomNoticeBinding bind = DialogLayoutCustomNoticeBinding.bind(view);
                bind.tipsTextView.setText(tips);
                bind.cancelTextView.setText(cancelText);
                bind.cancelTextView.setOnClickListener(clicked -> customDialog2.dismiss());
                bind.confirmTextView.setText(confirmText);
                // The argument order here picks MicInviteClickListener's queue-message-first
                // constructor.
                bind.confirmTextView.setOnClickListener(new MicInviteClickListener(customDialog2, this.queueMsg, this.fragment, this.event, this.info));
                bind.contentTextView.setText(content);
                return;
            default:
                CustomDialog customDialog3 = customDialog;
                DialogLayoutCustomNoticeBinding bind2 = DialogLayoutCustomNoticeBinding.bind(view);
                bind2.tipsTextView.setText(this.tips);
                bind2.cancelTextView.setText(this.cancelText);
                bind2.cancelTextView.setOnClickListener(clicked -> customDialog3.dismiss());
                bind2.confirmTextView.setText(this.confirmText);
                // Any mode other than 0 uses the event-first listener constructor, with the same
                // four objects reordered.
                bind2.confirmTextView.setOnClickListener(new MicInviteClickListener(customDialog3, this.event, this.info, this.fragment, this.queueMsg));
                bind2.contentTextView.setText(this.content);
                return;
        }
    }

    @Override
    public final void onBind(Object dialog, View view) {
        // Both branches call the same overload, and the dialog must be a CustomDialog.
        switch (this.mode) {
            case 0:
                onBind((CustomDialog) dialog, view);
                return;
            default:
                onBind((CustomDialog) dialog, view);
                return;
        }
    }
}
