/*
 * Fills a bottom dialog with the list of ban lengths and passes each tap to
 * BanTimeItemClickListener2 in its room-screen mode, along with the room fragment, operator model,
 * block type and block source this binder was built with. The rows come from getBanTimeItemIds,
 * and the click listener reads that same list and the matching getBanTimeItemValues entry by
 * position. Both must therefore keep the same order and length.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.dialogX.block.UserBlockItemDialogXKt;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;

public final class BanTimeBottomDialogBinder extends OnBindView<BottomDialog> {
    public final BaseRoomDetailFragment roomFragment;
    public final OperatorPreloadModel operatorModel;
    public final int blockType;
    public final int blockSource;

    public BanTimeBottomDialogBinder(int layoutId, BaseRoomDetailFragment roomFragment, OperatorPreloadModel operatorModel, int blockType, int blockSource) {
        super(layoutId);
        this.roomFragment = roomFragment;
        this.operatorModel = operatorModel;
        this.blockType = blockType;
        this.blockSource = blockSource;
    }

    @Override // com.kongzue.dialogx.interfaces.OnBindView
    public final void onBind(BottomDialog dialog, View view) {
        // bind expects the inflated view to carry the ids of the bottom-list layout, so the layout
        // id given to the constructor must point at that layout.
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(view);
        // The cancel button is handed to BottomDismissListener with this dialog and the value 6.
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(dialog, 6));
        RecyclerView rvBottomList = binding.rvBottomList;
        rvBottomList.setHasFixedSize(true);
        BlockItemAdapter blockItemAdapter = new BlockItemAdapter();
        // Adapter positions are indexes into getBanTimeItemIds, which is how a tap is mapped back
        // to a ban value.
        blockItemAdapter.setList(CollectionsKt.toList(UserBlockItemDialogXKt.getBanTimeItemIds()));
        RecyclerView.ItemAnimator itemAnimator = rvBottomList.getItemAnimator();
        // Change animations are turned off only when the list uses a DefaultItemAnimator; a null
        // or custom animator is left as it is.
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // The trailing 0 selects the room-detail branch of the listener, which casts roomFragment
        // and operatorModel back to those types.
        blockItemAdapter.setOnItemClickListener(new BanTimeItemClickListener2(dialog, this.roomFragment, this.operatorModel, this.blockType, this.blockSource, 0));
        rvBottomList.setAdapter(blockItemAdapter);
    }
}
