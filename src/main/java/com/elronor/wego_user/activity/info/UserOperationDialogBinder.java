/*
 * Shows a list of user-operation items inside a CustomDialog and hands taps to
 * UserInfoMenuClickListener. The adapter displays a copy of items, while the listener receives the
 * list itself. The tapped position therefore matches the listener's entry only while that list
 * keeps its order after binding.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.adapter.UserOperationBottomItemAdapter;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_core.user.bean.UserInfo;

import java.util.List;

public final class UserOperationDialogBinder extends OnBindView {
    public final List items;

    public final UserInfoActivity activity;

    public final UserInfo userInfo;


    public UserOperationDialogBinder(List list, int layoutId, UserInfoActivity activity, UserInfo userInfo) {
        super(layoutId);
        this.items = list;
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onBind(Object dialog, View v) {
        UserOperationDialogBinder this_ = this;

        // This binder must be shown through CustomDialog.show; a BottomDialog would fail this
        // cast, unlike in the bottom-sheet binders.
        CustomDialog dialog2 = (CustomDialog) dialog;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);

        // Cancel only dismisses the dialog.
        binding.cancelTextView.setOnClickListener(clicked -> dialog2.dismiss());
        binding.rvBottomList.setHasFixedSize(true);

        RecyclerView recyclerView = binding.rvBottomList;

        BaseQuickAdapter adapter = new UserOperationBottomItemAdapter();

        List items = this_.items;

        // toList gives the adapter its own list, separate from the one passed to the listener
        // next.
        adapter.setList(kotlin.collections.CollectionsKt.toList(items));
        adapter.setOnItemClickListener(new UserInfoMenuClickListener(items,dialog2,this_.activity,this_.userInfo));
        recyclerView.setAdapter(adapter);
    }
}
