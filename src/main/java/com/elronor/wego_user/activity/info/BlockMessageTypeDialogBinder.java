/*
 * Shows the shared message-type labels in a bottom-sheet list drawn in one highlight color, and
 * hands taps to BottomItemClickListener. Unlike the reason and ban-time sheets, it carries no type
 * or duration of its own. The listener receives only the dialog, activity, user and the constant
 * 1.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BottomDismissListener;
import com.elronor.wego_frame.fragment.frame.BottomItemClickListener;

public final class BlockMessageTypeDialogBinder extends OnBindView {
    public final UserInfoActivity activity;

    public final UserInfo userInfo;


    public BlockMessageTypeDialogBinder(int layoutId, UserInfoActivity activity, UserInfo userInfo) {
        super(layoutId);
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onBind(Object dialog, View v) {
        BlockMessageTypeDialogBinder this_ = this;
        // The cast requires the binder to be shown through BottomDialog.show; another dialog type
        // throws ClassCastException.
        BottomDialog bottomDialog = (BottomDialog) dialog;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);
        // The cancel row closes this sheet; the 7 goes to BottomDismissListener unchanged.
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog,7));
        RecyclerView recyclerView = binding.rvBottomList;
        recyclerView.setHasFixedSize(true);


        BlockItemAdapter adapter = new BlockItemAdapter();
        int i = ColorUtils.getColor(R.color.color_ffff4e71);
        // One color for every row, read from wego_component's resources and given to the adapter
        // rather than set per item.
        adapter.setItemsTextColor(i);


        // toList hands the adapter its own list, so changes to the adapter's data leave the shared
        // message-type list as it was.
        adapter.setList(kotlin.collections.CollectionsKt.toList(UserBlockItemDialogXKt.getBanMessageTypeIds()));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            // Disabling change animations stops rows from cross-fading when rebound. Any other
            // animator, or none, is left untouched.
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }

        // The 1 is passed to BottomItemClickListener as it stands, together with the sheet so the
        // listener can act on it.
        adapter.setOnItemClickListener(new BottomItemClickListener(bottomDialog,this_.activity,this_.userInfo,1));

        recyclerView.setAdapter(adapter);

    }

}
