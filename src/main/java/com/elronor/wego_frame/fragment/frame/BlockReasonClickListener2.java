/*
 * Handles a tap on a block-reason row. It closes the reason sheet, reads the tapped reason's
 * integer id at the same position, and opens a new bottom dialog on the list layout with the
 * fragment, model and that id. kind chooses the binder for that next dialog: 0 uses
 * BanTimeSheetBinder, and any other value uses BanTimeSheetAltBinder. names and ids are parallel
 * lists built by BlockReasonListBinder, so a position must be valid in both.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.elronor.wego_component.R;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;

import java.util.ArrayList;
import java.util.List;
import com.blankj.utilcode.util.ColorUtils;

/**
 * 实现 OnItemClickListener 的用户点击事件代理
 */
public final class BlockReasonClickListener2 implements OnItemClickListener {

    public final int kind;
    public final BottomDialog dialog;
    /**
     * Parallel to ids: index i in each refers to the same reason.
     */
    public final List names;
    public final List ids;
    public final BaseRoomDetailFragment fragment;
    public final OperatorPreloadModel model;

    /**
     * Both lists are stored as given, not copied, so later changes to them change what a tap
     * reads.
     */
    public BlockReasonClickListener2(BottomDialog bottomDialog, ArrayList nameList, ArrayList idList, BaseRoomDetailFragment baseRoomDetailFragment, OperatorPreloadModel operatorPreloadModel, int kind) {
        this.kind = kind;
        this.dialog = bottomDialog;
        this.names = nameList;
        this.ids = idList;
        this.fragment = baseRoomDetailFragment;
        this.model = operatorPreloadModel;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (this.kind) {
            case 0: {
                BottomDialog bottomDialog = this.dialog;
                // The current sheet is dismissed first, and the follow-up sheet is then shown in
                // its place.
                bottomDialog.dismiss();
                Object name = this.names.get(position);
                // ids holds boxed numbers, and Number.intValue accepts any of them. A position
                // past the end of either list throws IndexOutOfBoundsException.
                int intValue = ((Number) this.ids.get(position)).intValue();
                String reasonText = (String) name;
                BaseRoomDetailFragment baseRoomDetailFragment = this.fragment;
                OperatorPreloadModel operatorPreloadModel = this.model;
                BottomDialog show = BottomDialog.show(new BanTimeSheetBinder(R.layout.dialog_layout_bottom_list, baseRoomDetailFragment, operatorPreloadModel, intValue));
                // The new sheet has a dimmed mask, has touch interception off and is cancelable,
                // the same settings every sheet in this flow uses.
                show.setMaskColor(ColorUtils.getColor(R.color.black40));
                show.setAllowInterceptTouch(false);
                show.setCancelable(true);
                return;
            }
            // Any kind other than 0 lands here and differs only in the binder it creates.
            default: {
                BottomDialog bottomDialog2 = this.dialog;
                bottomDialog2.dismiss();
                Object name2 = this.names.get(position);
                int intValue2 = ((Number) this.ids.get(position)).intValue();
                String reasonText2 = (String) name2;
                BaseRoomDetailFragment baseRoomDetailFragment2 = this.fragment;
                OperatorPreloadModel operatorPreloadModel2 = this.model;
                BottomDialog show2 = BottomDialog.show(new BanTimeSheetAltBinder(R.layout.dialog_layout_bottom_list, baseRoomDetailFragment2, operatorPreloadModel2, intValue2));
                show2.setMaskColor(ColorUtils.getColor(R.color.black40));
                show2.setAllowInterceptTouch(false);
                show2.setCancelable(true);
                return;
            }
        }
    }
}
