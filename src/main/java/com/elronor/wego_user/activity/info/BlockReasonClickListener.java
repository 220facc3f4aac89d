/*
 * Reacts to a tap on a block-reason row by closing that list and opening the next bottom sheet,
 * for picking a duration. descriptions and types are parallel lists built by the reason-list
 * binders, and the tapped position picks the reason's type from types. mode 0 opens
 * BanTimeDialogBinder and any other mode opens UserBanTimeBindView. Both receive the activity, the
 * user and that type, and both sheets are cancelable with touch interception off.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.elronor.wego_component.R;
import com.elronor.wego_core.user.bean.UserInfo;

import java.util.ArrayList;
import java.util.List;

public final class BlockReasonClickListener implements OnItemClickListener {
    public final BottomDialog dialog;

    /**
     * Same order and length as types. position indexes both, so a shorter list throws
     * IndexOutOfBoundsException on a tap past its end.
     */
    public final List<String> descriptions;

    /**
     * Reason types boxed as Integers; the binders store a reason without a type as 0.
     */
    public final List<Integer> types;

    public final UserInfoActivity activity;

    public final UserInfo userInfo;

    /**
     * BlockReasonListDialogBinder passes 0, which leads to BanTimeDialogBinder.
     * BlockReasonListDialogBinderAlt passes 1, and any non-zero value leads to
     * UserBanTimeBindView.
     */
    public final  int mode;


    public BlockReasonClickListener(BottomDialog dialog, ArrayList<String> descriptions, ArrayList<Integer> types, UserInfoActivity activity, UserInfo userInfo, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.descriptions = descriptions;
        this.types = types;
        this.activity = activity;
        this.userInfo = userInfo;

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (mode){
            case 0 ->{
                BottomDialog dialog = this.dialog;
                UserInfoActivity activity = this.activity;
                UserInfo userInfo = this.userInfo;
                List<String> stringList = descriptions;
                List<Integer> integerList = types;
                // Closing the reason list first means the duration sheet does not open on top of
                // it.
                dialog.dismiss();
                UserInfoActivity this_ = activity;
                String title = stringList.get(position);
                Object itemValues = integerList.get(position);
                String desp = (String) title;
                // The reason type becomes the next binder's index. For example, with types [2, 3],
                // a tap at position 1 passes 3.
                int type = ((Number) itemValues).intValue();
                BottomDialog bottomDialog1 = BottomDialog.show(new BanTimeDialogBinder(R.layout.dialog_layout_bottom_list, this_, userInfo, type));
                bottomDialog1.setMaskColor(ColorUtils.getColor(R.color.black40));
                bottomDialog1.setAllowInterceptTouch(false);
                // Cancelable, so back or an outside tap closes the duration sheet without choosing
                // anything.
                bottomDialog1.setCancelable(true);
            }
            default -> {
                BottomDialog dialog = this.dialog;
                UserInfoActivity activity = this.activity;
                UserInfo userInfo = this.userInfo;
                List<String> stringList = descriptions;
                List<Integer> integerList = types;
                dialog.dismiss();
                UserInfoActivity this_ = activity;
                String title = stringList.get(position);
                Object itemValues = integerList.get(position);
                String desp = (String) title;
                // Same lookup as mode 0; only the sheet opened below differs.
                int type = ((Number) itemValues).intValue();
                BottomDialog bottomDialog1 = BottomDialog.show(new UserBanTimeBindView(R.layout.dialog_layout_bottom_list, this_, userInfo, type));

                bottomDialog1.setMaskColor(ColorUtils.getColor(R.color.black40));
                bottomDialog1.setAllowInterceptTouch(false);
                bottomDialog1.setCancelable(true);
            }

        }
    }
}
