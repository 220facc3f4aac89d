/*
 * Fills a bottom-sheet list with ban-time choices for one user. DialogX calls onBind with the
 * dialog and its inflated view. onBind binds the shared bottom-list layout, wires the cancel text,
 * fills a BlockItemAdapter with the ids from getBanTimeItemIds, and gives the item click listener
 * the dialog plus every stored value. A tap can then act on that user and position.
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
import com.elronor.wego_frame.fragment.frame.BanTimeItemClickListener2;
import com.elronor.wego_frame.fragment.frame.BottomDismissListener;

public final class BanTimeItemBindView extends OnBindView {
    public final UserInfoActivity activity;
    public final UserInfo userInfo;
    /**
     * index and subIndex are never read here; they only reach BanTimeItemClickListener2 unchanged.
     */
    public final int index;
    public final int subIndex;

    public BanTimeItemBindView(
            int btmListLayout,
            UserInfoActivity activity,
            UserInfo userInfo,
            int index,
            int subIndex
    ) {
        // The layout resource goes to DialogX's OnBindView, whose inflated view arrives later as
        // the view argument of onBind.
        super(btmListLayout);
        this.activity = activity;
        this.userInfo = userInfo;
        this.index = index;
        this.subIndex = subIndex;
    }

    @Override
    public void onBind(
            Object dial,
            View view
    ) {
        // DialogX hands the dialog over as a plain Object, so this cast needs the binder to be
        // attached to a BottomDialog; any other dialog type throws ClassCastException here.
        final BottomDialog dialog = (BottomDialog) dial;

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");

        final DialogLayoutBottomListBinding vbinding = DialogLayoutBottomListBinding.bind(view);
        vbinding.cancelTextView.setOnClickListener(new BottomDismissListener(dialog, 13));
        RecyclerView rv = vbinding.rvBottomList;
        rv.setHasFixedSize(true);
        BaseQuickAdapter adapter = new BlockItemAdapter();
        adapter.setList(kotlin.collections.CollectionsKt.toList(UserBlockItemDialogXKt.getBanTimeItemIds()));
        RecyclerView.ItemAnimator animator = rv.getItemAnimator();
        // Change animations are switched off only when the default animator is in use; a custom
        // animator is left untouched.
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        adapter.setOnItemClickListener(
                new BanTimeItemClickListener2(dialog, activity, userInfo, index, subIndex, 1));
        // The adapter is attached last, once its list and click listener are both in place.
        rv.setAdapter(adapter);
    }
}
