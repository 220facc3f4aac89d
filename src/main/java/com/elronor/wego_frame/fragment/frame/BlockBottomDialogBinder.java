/*
 * Fills a bottom-sheet list dialog with the entries of
 * UserBlockItemDialogXKt.getBanMessageTypeIds(), all drawn in one text colour. DialogX calls
 * onBind once the layout is inflated. The cancel button closes the sheet through
 * BottomDismissListener kind 0. Row taps go to BottomItemClickListener kind 0, which receives the
 * fragment and model stored here so the follow-up dialog acts on the same target.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.R;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.blankj.utilcode.util.ColorUtils;

//底部弹窗视图绑定
public final class BlockBottomDialogBinder extends OnBindView {
    /**
     * Not used by onBind itself; it is only forwarded to the item click listener along with the
     * model.
     */
    public final BaseRoomDetailFragment fragment;
    public final OperatorPreloadModel model;

    public BlockBottomDialogBinder(int layoutId, BaseRoomDetailFragment baseRoomDetailFragment, OperatorPreloadModel operatorPreloadModel) {
        super(layoutId);
        this.fragment = baseRoomDetailFragment;
        this.model = operatorPreloadModel;
    }

    @Override
    public final void onBind(Object dialogObject, View view) {
        // The cast requires this binder to be shown by a BottomDialog; any other dialog type
        // throws ClassCastException.
        BottomDialog bottomDialog = (BottomDialog) dialogObject;
        DialogLayoutBottomListBinding bind = DialogLayoutBottomListBinding.bind(view);
        bind.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog, 0));
        RecyclerView recyclerView = bind.rvBottomList;
        recyclerView.setHasFixedSize(true);
        BlockItemAdapter blockItemAdapter = new BlockItemAdapter();
        blockItemAdapter.setItemsTextColor(ColorUtils.getColor(R.color.color_ffff4e71));
        // toList gives the adapter its own list instead of the shared collection. Row order must
        // match getBanMessageTypeValues(), because the click listener reads that array by the same
        // position.
        blockItemAdapter.setList(CollectionsKt.toList(UserBlockItemDialogXKt.getBanMessageTypeIds()));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Only a DefaultItemAnimator offers setSupportsChangeAnimations, so with no animator or
        // another kind this step is skipped. Turning change animations off keeps rows from
        // cross-fading when one is updated in place.
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        blockItemAdapter.setOnItemClickListener(new BottomItemClickListener(bottomDialog, this.fragment, this.model, 0));
        recyclerView.setAdapter(blockItemAdapter);
    }
}
