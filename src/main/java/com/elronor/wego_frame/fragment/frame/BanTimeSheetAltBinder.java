/*
 * Fills a bottom sheet with the list from getBanTimeItemIds and routes taps to the room details
 * fragment. DialogX passes the BottomDialog and the inflated view to onBind, which binds the list
 * layout, loads the items into a BlockItemAdapter and attaches it to the RecyclerView. The cancel
 * button gets a BottomDismissListener with kind 4. A tapped item goes to a
 * BanTimeItemClickListener holding the dialog, fragment, model, position and kind 1.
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


public final class BanTimeSheetAltBinder extends OnBindView {

    /**
     * Never read here; it is forwarded with the model and fragment to BanTimeItemClickListener.
     */
    public final int position;
    public final OperatorPreloadModel model;
    public final BaseRoomDetailFragment fragment;

    public BanTimeSheetAltBinder(int layoutResId, BaseRoomDetailFragment fragment, OperatorPreloadModel model, int position) {
        super(layoutResId);
        this.fragment = fragment;
        this.model = model;
        this.position = position;
    }

    @Override
    public void onBind(Object o, View v) {
        // The cast assumes DialogX shows this binder inside a BottomDialog; any other dialog type
        // throws ClassCastException.
        BottomDialog dialog = (BottomDialog) o;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(dialog, 4));
        RecyclerView rv = binding.rvBottomList;
        rv.setHasFixedSize(true);
        BaseQuickAdapter adapter = new BlockItemAdapter();
        // 添加数据
        adapter.setList(CollectionsKt.toList(UserBlockItemDialogXKt.getBanTimeItemIds()));
        // 禁用默认动画
        RecyclerView.ItemAnimator itemAnimator = rv.getItemAnimator();
        // Change animations are switched off only when the current animator is a
        // DefaultItemAnimator; a null or custom animator is left as it is.
        DefaultItemAnimator defaultItemAnimator;
        if (itemAnimator instanceof DefaultItemAnimator) {
            defaultItemAnimator = (DefaultItemAnimator) itemAnimator;
        } else {
            defaultItemAnimator = null;
        }
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        adapter.setOnItemClickListener(new BanTimeItemClickListener(dialog, fragment, model, position, 1));
        // The adapter is attached last, after its list and click listener are already set.
        rv.setAdapter(adapter);
    }
}
