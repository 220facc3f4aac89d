/*
 * Fills a bottom dialog's list with the block reasons from the cached client configuration. onBind
 * reads the reasons once and builds two lists in the same order: a display title and an int type
 * for each reason. The titles feed a BlockItemAdapter, and a BlockReasonClickListener maps a
 * tapped row back to its type by position. The row's type and this view's mode then go on to the
 * next dialog.
 */
package com.elronor.wego_frame.fragment.frame;

import com.obdarel.sdk.pri_mini.NumberKitKt;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.ext.RecyclerViewKt;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.frame.bean.OperatorPreloadModel;
import com.elronor.wego_core.initial.BlockReason;
import com.elronor.wego_core.initial.ClientConfigure;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlockReasonBindView extends OnBindView {

    /**
     * Host fragment handed to the click listener as its target; it is cast back to
     * BaseRoomDetailFragment there.
     */
    public final BaseRoomDetailFragment fragment;
    public final OperatorPreloadModel model;
    /**
     * Not used here to pick behaviour; it is passed into the listener's index slot, while the
     * listener's own mode is fixed at 0.
     */
    public final int mode;

    public BlockReasonBindView(int layoutId, BaseRoomDetailFragment fragment,
            OperatorPreloadModel operatorPreloadModel, int i) {
        super(layoutId);
        this.fragment = fragment;
        this.model = operatorPreloadModel;
        this.mode = i;
    }

    @Override
    public void onBind(Object dialog, View view) {
        BottomDialog bottomDialog = (BottomDialog)dialog;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(view);
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog, 5));
        RecyclerView rvBottomList = binding.rvBottomList;
        ClientConfigure readClientConfigure = DemoCache.readClientConfigure();
        // A missing configuration or a missing reason list both become an empty list, so the
        // dialog opens with no rows instead of failing.
        List<BlockReason> reasons = readClientConfigure != null ? readClientConfigure.getBlockReasonDTOS() : null;
        if (reasons == null) {
            reasons = new ArrayList<>();
        }
        // collectionSizeOrDefault returns the list's size here, so both lists are sized exactly; a
        // null description becomes an empty title, which keeps titles and types the same length.
        ArrayList titles = new ArrayList(CollectionsKt.collectionSizeOrDefault(reasons, 10));
        Iterator<BlockReason> it = reasons.iterator();
        while (it.hasNext()) {
            String blockReasonType = ((BlockReason) it.next()).getDesc();
            if (blockReasonType == null) {
                blockReasonType = "";
            }
            titles.add(blockReasonType);
        }
        // Built from the same list in the same order as titles, so row i's title and type describe
        // the same reason; the click listener relies on this.
        ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(reasons, 10));
        Iterator<BlockReason> it2 = reasons.iterator();
        while (it2.hasNext()) {
            types.add(Integer.valueOf(NumberKitKt.orZero(it2.next().getType())));
        }
        // Receives the reason count together with the fixed values 8 and 68.0f.
        RecyclerViewKt.limitHeight(rvBottomList, reasons.size(),8, 68.0f);
        rvBottomList.setHasFixedSize(true);
        BaseQuickAdapter<String, ?> adapter = new BlockItemAdapter();
        adapter.setList(titles);
        RecyclerView.ItemAnimator itemAnimator = rvBottomList.getItemAnimator();
        // Change animations are turned off only when the default animator is installed; any other
        // animator is left alone.
        SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        // The trailing 0 selects the listener's room-detail branch.
        adapter.setOnItemClickListener(
            new BlockReasonClickListener(bottomDialog, titles, types, fragment, this.model, this.mode, 0));
        rvBottomList.setAdapter(adapter);
    }
}
