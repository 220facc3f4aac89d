/*
 * Shows the list from getBanTimeItemIds in a bottom sheet and forwards the chosen item to the room
 * details fragment. onBind casts the DialogX object to BottomDialog, binds the list layout, fills
 * a BlockItemAdapter and sets it on the RecyclerView. Cancel is wired to a BottomDismissListener
 * with kind 3. Item taps reach a BanTimeItemClickListener that carries the dialog, fragment,
 * model, position and kind 0.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;


public final class BanTimeSheetBinder extends OnBindView {

    /**
     * Kept only to hand to BanTimeItemClickListener; onBind does nothing else with it.
     */
    public final int position;
    public final OperatorPreloadModel model;
    public final BaseRoomDetailFragment fragment;

    public BanTimeSheetBinder(int layoutResId, BaseRoomDetailFragment fragment, OperatorPreloadModel model, int position) {
        super(layoutResId);
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onBind(Object o, View v) {
        // Throws ClassCastException if the binder is attached to anything other than a
        // BottomDialog.
        BottomDialog dialog = (BottomDialog) o;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(dialog, 3));
        RecyclerView rv = binding.rvBottomList;
        rv.setHasFixedSize(true);
        BaseQuickAdapter adapter = new BlockItemAdapter();
        // 添加数据
        adapter.setList(CollectionsKt.toList(UserBlockItemDialogXKt.getBanTimeItemIds()));
        // 禁用默认动画
        RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
        // instanceof is false for null, so a RecyclerView without an animator skips the
        // setSupportsChangeAnimations call.
        DefaultItemAnimator defaultItemAnimator;
        if (itemAnimator instanceof DefaultItemAnimator) {
            defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
        } else {
            defaultItemAnimator = null;
        }
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        adapter.setOnItemClickListener(new BanTimeItemClickListener(dialog, fragment, model, position, 0));
        // Setting the adapter after setList and the click listener means the first layout pass
        // already has both.
        rv.setAdapter(adapter);
    }
}
