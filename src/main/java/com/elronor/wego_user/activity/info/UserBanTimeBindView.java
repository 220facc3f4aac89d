/*
 * Shows ban-time choices in a bottom sheet for one user. It does the same as BanTimeItemBindView,
 * but carries no subIndex and uses BanTimeClickListener. onBind binds the list layout, wires
 * cancel, and fills a BlockItemAdapter from getBanTimeItemIds. Only after the tap listener is
 * attached does it set the adapter.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BottomDismissListener;

public final class UserBanTimeBindView extends OnBindView {
    public final UserInfoActivity activity;
    public final UserInfo userInfo;
    public final int index;

    public UserBanTimeBindView(int btmListLayout, UserInfoActivity activity, UserInfo userInfo, int index) {
        super(btmListLayout);
        this.activity = activity;
        this.userInfo = userInfo;
        this.index = index;
    }

    @Override
    public void onBind(
            Object dial,
            View view
    ) {
        // The cast needs the binder to be used with a BottomDialog; any other dialog throws
        // ClassCastException.
        final BottomDialog dialog = (BottomDialog) dial;

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");

        final DialogLayoutBottomListBinding vbinding = DialogLayoutBottomListBinding.bind(view);
        vbinding.cancelTextView.setOnClickListener(new BottomDismissListener(dialog, 11));
        RecyclerView rv = vbinding.rvBottomList;
        rv.setHasFixedSize(true);
        BaseQuickAdapter adapter = new BlockItemAdapter();
        adapter.setList(kotlin.collections.CollectionsKt.toList(UserBlockItemDialogXKt.getBanTimeItemIds()));
        RecyclerView.ItemAnimator animator = rv.getItemAnimator();
        // Change animations are disabled only for the default animator.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        // The trailing 1 and the stored index are forwarded unchanged; this class does not read
        // index itself.
        adapter.setOnItemClickListener(new BanTimeClickListener(dialog, activity, userInfo, index, 1));
        rv.setAdapter(adapter);
    }
}
