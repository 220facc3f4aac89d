/*
 * Handles a tap on a reason row in either of two bottom dialogs and opens the matching ban-time
 * dialog. The mode set at construction picks the branch: 0 treats target and model as the room
 * fragment and OperatorPreloadModel, any other value as UserInfoActivity and UserInfo. items and
 * types are parallel lists, so the tapped position reads the reason's type directly. Each tap
 * dismisses the current dialog before showing the next one on the same list layout.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.elronor.wego_component.R;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_user.activity.info.BanTimeItemBindView;
import com.elronor.wego_user.activity.info.UserInfoActivity;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.ColorUtils;

public final class BlockReasonClickListener implements OnItemClickListener {

    /**
     * 0 selects the room-detail branch; every other value selects the user-info branch.
     */
    public final int mode;
    public final BottomDialog dialog;
    /**
     * Titles shown by the adapter, indexed by adapter position in step with types.
     */
    public final List items;
    /**
     * Boxed numbers at the same positions as items; each is read through Number.intValue().
     */
    public final List types;
    /**
     * Untyped so one class serves both screens; the cast in onItemClick throws ClassCastException
     * if it does not match the branch that mode selects.
     */
    public final Object target;
    public final Object model;
    /**
     * Passed through unchanged as the last argument of the next dialog's binder.
     */
    public final int index;

    /**
     * index comes before mode in the argument order, so callers pass the branch selector last.
     */
    public BlockReasonClickListener(BottomDialog dialog, ArrayList items, ArrayList types,
            Object target, Object model, int index, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.items = items;
        this.types = types;
        this.target = target;
        this.model = model;
        this.index = index;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (mode) {
            case 0:
                // The reason list is dismissed first so that only the ban-time dialog stays on
                // screen.
                dialog.dismiss();
                Object item = this.items.get(position);
                // The same position indexes types, so the row's type goes to the ban-time binder.
                int type = ((Number) types.get(position)).intValue();
                String reason = (String) item;
                BottomDialog.show(new BanTimeBottomDialogBinder(R.layout.dialog_layout_bottom_list,
                        (BaseRoomDetailFragment) this.target,
                        (OperatorPreloadModel) this.model, type, index))
                        .setMaskColor(ColorUtils.getColor(R.color.black40)).setAllowInterceptTouch(false)
                        .setCancelable(true);
                return;
            default:
                // The fallback branch mirrors case 0 but builds a BanTimeItemBindView for the
                // user-info screen.
                dialog.dismiss();
                Object userItem = items.get(position);
                int userType = ((Number) types.get(position)).intValue();
                String userReason = (String) userItem;
                BottomDialog.show(new BanTimeItemBindView(R.layout.dialog_layout_bottom_list,
                        (UserInfoActivity) this.target,
                        (UserInfo) this.model, userType, this.index))
                        .setMaskColor(ColorUtils.getColor(R.color.black40)).setAllowInterceptTouch(false)
                        .setCancelable(true);
                return;
        }
    }
}
