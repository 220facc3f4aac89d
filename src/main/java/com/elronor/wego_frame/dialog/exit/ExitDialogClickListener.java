/*
 * Handles the buttons of the exit-room dialog, with one listener instance per button whose fixed
 * action code decides what a click does. Codes 0 and 1 ask the host fragment's presenter to
 * minimise or to leave the room. Codes 2 and 3 open a centred, non-cancelable notice about
 * resetting the room name or the cover. Every branch, including unknown codes, ends by dismissing
 * the exit dialog, and when the dialog has no delegate only that dismissal happens.
 */
package com.elronor.wego_frame.dialog.exit;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.obdarel.sdk.pri_mini.AppContextHolder;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_core.R;
import com.elronor.wego_frame.fragment.frame.AudioNoticeDialogBinder;
import com.elronor.wego_frame.fragment.frame.AudioRoomDetailsFragment;

/**
 * 退出房间弹窗点击事件
 */
public final class ExitDialogClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                // 缩小窗口
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The delegate is typed as the empty ExitDialogHost and is cast to
                // AudioRoomDetailsFragment, so any other host type would throw ClassCastException
                // here.
                ExitDialogHost delegate = this$0.get_delegate();
                if (delegate != null) {
                    ((AudioRoomDetailsFragment)delegate).getMvpPresenter().miniRoomWithFinish();
                }
                // Runs after the presenter call whether or not a delegate existed.
                this$0.dismiss();
                break;
            case 1:
                // 退出房间
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ExitDialogHost delegate2 = this$0.get_delegate();
                if (delegate2 != null) {
                    ((AudioRoomDetailsFragment)delegate2).getMvpPresenter().exitRoomWithFinish();
                }
                this$0.dismiss();
                break;
            case 2:
                // 通知更改名称
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ExitDialogHost delegate3 = this$0.get_delegate();
                if (delegate3 != null) {
                    // Only the message comes from the fragment's own resources; the title and both
                    // button labels come from the shared component strings.
                    String roomNameStr = ((AudioRoomDetailsFragment)delegate3).getString(R.string.admin_room_reset_name_tips);
                    Intrinsics.checkNotNullExpressionValue(roomNameStr, "getString(...)");
                    String tipTips = AppContextHolder.getString(com.elronor.wego_component.R.string.tip_tips, null);
                    Intrinsics.checkNotNullExpressionValue(tipTips, "getString(...)");
                    String confirmStr = AppContextHolder.getString(com.elronor.wego_component.R.string.confirm, null);
                    Intrinsics.checkNotNullExpressionValue(confirmStr, "getString(...)");
                    String cancelStr = AppContextHolder.getString(com.elronor.wego_component.R.string.cancel, null);
                    Intrinsics.checkNotNullExpressionValue(cancelStr, "getString(...)");
                    int layoutId = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                    // This notice uses the same layout and labels as the cover notice in case 3
                    // and passes 1 as the last binder argument where that case passes 0, so the
                    // message and that flag are its only differences.
                    CustomDialog dialog = CustomDialog.show(new AudioNoticeDialogBinder(tipTips, cancelStr, confirmStr, roomNameStr, layoutId, ((AudioRoomDetailsFragment)delegate3), 1));
                    dialog.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60));
                    dialog.setAlign(CustomDialog.ALIGN.CENTER);
                    // The mask is 60% black, the notice is centred, and it cannot be cancelled, so
                    // it closes only through its own buttons.
                    dialog.setCancelable(false);
                }

                // The notice is a separate CustomDialog, so dismissing the exit dialog here leaves
                // it on screen.
                this$0.dismiss();
                break;
            case 3:
                // 通知重置封面
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ExitDialogHost delegate5 = this$0.get_delegate();
                if (delegate5 != null) {
                    AudioRoomDetailsFragment audioRoomDetailsFragment = (AudioRoomDetailsFragment)delegate5;
                    String roomBgStr = audioRoomDetailsFragment.getString(R.string.admin_room_reset_cover_tips);
                    Intrinsics.checkNotNullExpressionValue(roomBgStr, "getString(...)");
                    String tipTips2 = AppContextHolder.getString(com.elronor.wego_component.R.string.tip_tips, null);
                    Intrinsics.checkNotNullExpressionValue(tipTips2, "getString(...)");
                    String confirmStr2 = AppContextHolder.getString(com.elronor.wego_component.R.string.confirm, null);
                    Intrinsics.checkNotNullExpressionValue(confirmStr2, "getString(...)");
                    String cancel = AppContextHolder.getString(com.elronor.wego_component.R.string.cancel, null);
                    Intrinsics.checkNotNullExpressionValue(cancel, "getString(...)");
                    int layoutId2 = com.elronor.wego_component.R.layout.dialog_layout_custom_notice;
                    CustomDialog dialog2 = CustomDialog.show(new AudioNoticeDialogBinder(tipTips2, cancel, confirmStr2, roomBgStr, layoutId2, audioRoomDetailsFragment, 0));
                    dialog2.setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60));
                    dialog2.setAlign(CustomDialog.ALIGN.CENTER);
                    dialog2.setCancelable(false);
                }

                this$0.dismiss();
                break;
            // Any code other than 0 to 3 only closes the exit dialog.
            default:
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.dismiss();
                break;
        }
    }

    /**
     * Set once per button: 0 minimise, 1 exit, 2 room-name notice, 3 cover notice.
     */
    private final int action;
    /**
     * The exit dialog that supplies the delegate and is dismissed after each click.
     */
    private final ExitRoomFrameDialog this$0;

    public ExitDialogClickListener(ExitRoomFrameDialog this$0, int action) {
        this.action = action;
        this.this$0 = this$0;
    }
}
