/*
 * Fills a bottom-sheet list with the shared ban-time labels and routes taps to
 * BanTimeClickListener in mode 0, which leads to the account-ban confirm. index arrives from
 * BlockReasonClickListener as the chosen reason's type and is passed on unchanged.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BottomDismissListener;

import java.util.List;

public final class BanTimeDialogBinder extends OnBindView {

    public final UserInfoActivity activity;

    public final UserInfo userInfo;

    public final int index;


    public BanTimeDialogBinder(int layoutId, UserInfoActivity activity, UserInfo userInfo, int index) {
        super(layoutId);
        this.activity = activity;
        this.userInfo = userInfo;
        this.index = index;
    }

    @Override
    public void onBind(Object dialog, View v) {
        BanTimeDialogBinder this_ = this;
        // The cast requires the binder to be shown through BottomDialog.show, as
        // BlockReasonClickListener does; any other dialog type throws ClassCastException here.
        BottomDialog bottomDialog = (BottomDialog) dialog;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);
        // The cancel row closes this sheet; the 10 is handed to BottomDismissListener as it
        // stands.
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog,10));

        RecyclerView recyclerView = binding.rvBottomList;
        recyclerView.setHasFixedSize(true);

        BaseQuickAdapter adapter = new BlockItemAdapter();
        List items = UserBlockItemDialogXKt.getBanTimeItemIds();
        // toList gives the adapter its own list, so edits to the adapter's data leave the shared
        // list alone. BanTimeClickListener still indexes that shared list by position.
        adapter.setList(kotlin.collections.CollectionsKt.toList(items));

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            // With change animations off, rebinding a row does not cross-fade it. A null or
            // non-default animator is left as it is.
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }

        // The listener gets this same bottomDialog so it can close the sheet before opening the
        // confirm dialog.
        adapter.setOnItemClickListener(new BanTimeClickListener(bottomDialog,this_.activity,this_.userInfo,this_. index,0));
        recyclerView.setAdapter(adapter);
    }
}
