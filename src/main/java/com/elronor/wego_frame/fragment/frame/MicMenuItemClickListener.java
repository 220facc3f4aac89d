package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.elronor.wego_component.frame.base.BaseRoomDetailsPresenter;
import com.elronor.wego_core.frame.micro.RoomMicInfo;
import com.elronor.wego_core.item.BottomItem;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * The owner's or an admin's seat menu (MicBottomListBinder): items are picked by their ItemType,
 * in EnumSwitchMaps' labels 1 to 5 (move to the seat, invite onto it, mute it, lock it, lock all).
 * The menu closes before the picked action runs.
 */
public final class MicMenuItemClickListener implements OnItemClickListener {

    public final List items;
    public final CustomDialog dialog;
    public final BaseRoomDetailFragment fragment;
    public final RoomMicInfo info;
    public final int position;

    public MicMenuItemClickListener(List items, CustomDialog dialog, BaseRoomDetailFragment fragment, RoomMicInfo info, int position) {
        this.items = items;
        this.dialog = dialog;
        this.fragment = fragment;
        this.info = info;
        this.position = position;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int index) {
        this.dialog.dismiss();
        BottomItem item = (BottomItem) this.items.get(index);
        BaseRoomDetailsPresenter presenter = (BaseRoomDetailsPresenter) this.fragment.getMvpPresenter();
        switch (EnumSwitchMaps.$SwitchMap$com$wego$wego_core$item$ItemType[item.getItemType().ordinal()]) {
            // Move to this seat (asks for the record permission first).
            case 1:
                this.fragment.operateUpMicro(this.position);
                return;
            // Invite a room member onto this seat.
            case 2:
                ARouter.getInstance().build("/frame/activity/room/invite")
                        .withInt("micPosition", this.position)
                        .navigation();
                return;
            // Mute or unmute the seat: the current state is sent, as the user card does.
            case 3:
                presenter.operateMicroOpenOrClose(this.position, this.info.isMicMute());
                return;
            // Lock or unlock the seat.
            case 4:
                presenter.operateMicroLockOrUnLock(this.position, !this.info.isMicLock());
                return;
            // Lock or unlock every seat, after a confirm notice.
            case 5:
                CustomDialog.show(new NoticeDialogBinder3(
                                StringUtils.getString(com.elronor.wego_component.R.string.tip_tips),
                                StringUtils.getString(com.elronor.wego_component.R.string.cancel),
                                StringUtils.getString(com.elronor.wego_component.R.string.confirm),
                                item.getTitle(),
                                com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
                                this.fragment, this.info, 0))
                        .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
                        .setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
                return;
            default:
                return;
        }
    }
}
