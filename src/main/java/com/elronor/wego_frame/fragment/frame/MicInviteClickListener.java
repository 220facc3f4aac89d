/*
 * Handles the button on a mic-invite notice dialog, in one of two modes chosen by the constructor.
 * Mode 0 logs the event's mic position and the room's type and id. It then asks the fragment for
 * audio permission with an InviteUpMicAction built from the fragment and the queue message. Mode 1
 * first checks whether the message's mic seat is taken and shows a toast if it is. Otherwise, with
 * recording permission it asks the presenter to put the user on the mic, and without it it opens a
 * second accept/ignore notice. Both modes then dismiss the invite dialog.
 */
package com.elronor.wego_frame.fragment.frame;

import android.content.Context;
import android.view.View;

import com.dylanc.longan.ActivityKt;
import com.qualerix.library_utils.log.LogUtil;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_core.R;
import com.elronor.wego_core.frame.bean.RoomInfo;
import com.elronor.wego_core.frame.bean.RoomQueueMsg;
import com.elronor.wego_core.frame.bean.RoomType;
import com.elronor.wego_core.frame.micro.RoomQueueInfo;
import com.elronor.wego_core.im.event.room.RoomEvent;
import com.elronor.wego_core.manager.room.AvRoomDataManager;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

public final class MicInviteClickListener implements View.OnClickListener {
    /**
     * Set only by the constructors: 0 or 1, depending on which overload built the listener.
     */
    public final int mode;
    public final CustomDialog dialog;
    public final RoomEvent event;
    public final RoomInfo info;
    public final BaseRoomDetailFragment fragment;
    public final RoomQueueMsg data;

    /**
     * This overload takes the event before the queue message and sets mode 0.
     */
    public MicInviteClickListener(CustomDialog customDialog, RoomEvent roomEvent, RoomInfo roomInfo, BaseRoomDetailFragment baseRoomDetailFragment, RoomQueueMsg roomQueueMsg) {
        this.mode = 0;
        this.dialog = customDialog;
        this.event = roomEvent;
        this.info = roomInfo;
        this.fragment = baseRoomDetailFragment;
        this.data = roomQueueMsg;
    }

    /**
     * Takes the same types as the other constructor in a different order and sets mode 1, so
     * argument order at the call site decides the behaviour.
     */
    public MicInviteClickListener(CustomDialog customDialog, RoomQueueMsg roomQueueMsg, BaseRoomDetailFragment baseRoomDetailFragment, RoomEvent roomEvent, RoomInfo roomInfo) {
        this.mode = 1;
        this.dialog = customDialog;
        this.data = roomQueueMsg;
        this.fragment = baseRoomDetailFragment;
        this.event = roomEvent;
        this.info = roomInfo;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        CustomDialog this_showRoomMicInviteNoticeDialog = this.dialog;
        BaseRoomDetailFragment fragment = this.fragment;
        RoomQueueMsg data = this.data;
        switch (i) {
            case 0:
                RoomEvent event = this.event;
                RoomInfo info = this.info;
                // Mode 0 takes the mic position from the event, and uses it only in the log line.
                int micPosition = event.getMicPosition();
                RoomType type = info.getType();
                long roomId = info.getRoomId();
                LogUtil.i("room_log--->IM", "do invite up mic -- micPosition : " + micPosition + " ; roomType : " + type + " ; roomId : " + roomId + ".");
                // The up-mic work is wrapped in InviteUpMicAction and passed to
                // requestAudioPermission.
                fragment.requestAudioPermission(new InviteUpMicAction(fragment, data));
                // The dialog closes right after the request, without waiting for the permission
                // outcome.
                this_showRoomMicInviteNoticeDialog.dismiss();
                return;
            default:
                RoomEvent event2 = this.event;
                RoomInfo info2 = this.info;
                // Mode 1 looks up the seat by the queue message's mic position, not the event's.
                RoomQueueInfo roomQueueMemberInfoByMicPosition = AvRoomDataManager.get().getRoomQueueMemberInfoByMicPosition(data.getMicPosition());
                // A missing queue entry and an entry with no chat room member both count as a free
                // seat.
                if ((roomQueueMemberInfoByMicPosition != null ? roomQueueMemberInfoByMicPosition.getChatRoomMember() : null) != null) {
                    String message = StringUtils.getString(R.string.frame_already_user_at_this_mic);
                    fragment.toast(message);
                } else {
                    Context requireContext = fragment.requireContext();
                    // With recording permission already granted, operateUpMicro is called at once
                    // with the message's mic position, true, and the uid and operator uid as
                    // decimal strings.
                    if (ActivityKt.isPermissionGranted(requireContext, "android.permission.RECORD_AUDIO")) {
                        ((BaseRoomDetailsPresenter) fragment.getMvpPresenter()).operateUpMicro(data.getMicPosition(), true, String.valueOf(data.getUid()), String.valueOf(data.getOperatorUid()));
                    } else {
                        // Without permission, the inviter's nick goes into the message; the
                        // constructor below takes cancel text before confirm text, so ignore is
                        // the cancel button and accept is the confirm button.
                        String string = fragment.getString(R.string.issam_invites_you_to_take_the_mic, data.getInviteNick());
                        String string2 = fragment.getString(R.string.accept);
                        String string3 = fragment.getString(R.string.ignore);
                        String tips = StringUtils.getString(com.elronor.wego_component.R.string.tip_tips);
                        CustomDialog.show(new RoomEventNoticeBindView(tips, string3, string2, string, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, event2, info2, fragment, data)).setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                    }
                }
                // Runs after all three outcomes: seat taken, direct up-mic call, or follow-up
                // dialog.
                this_showRoomMicInviteNoticeDialog.dismiss();
                return;
        }
    }
}
