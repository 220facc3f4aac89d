/*
 * Lists the block reasons from the cached client configuration in a bottom sheet. onBind reads
 * ClientConfigure from DemoCache and turns each BlockReason into a display text and an integer
 * type, kept in two parallel lists. It then sizes the list and attaches BlockReasonClickListener2
 * kind 0 with both lists, so a tap can look up the type at the tapped position. With no cached
 * configuration, or no reasons in it, the sheet shows an empty list.
 */
package com.elronor.wego_frame.fragment.frame;

import com.obdarel.sdk.pri_mini.NumberKitKt;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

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

public final class BlockReasonListBinder extends OnBindView {

    public final OperatorPreloadModel model;
    public final BaseRoomDetailFragment fragment;

    public BlockReasonListBinder(int layoutId, BaseRoomDetailFragment fragment, OperatorPreloadModel operatorPreloadModel) {
        super(layoutId);
        this.fragment = fragment;
        this.model = operatorPreloadModel;
    }

    @Override
    public final void onBind(Object dialogObject, View view) {
        BottomDialog bottomDialog = (BottomDialog) dialogObject;

        DialogLayoutBottomListBinding bind = DialogLayoutBottomListBinding.bind(view);
        // The cancel button only closes the sheet, through BottomDismissListener kind 1.
        bind.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog, 1));

        RecyclerView recyclerView = bind.rvBottomList;
        ClientConfigure readClientConfigure = DemoCache.readClientConfigure();
        // A missing configuration and a missing reason list both end up as the empty list created
        // below.
        List blockReasonDTOS = readClientConfigure != null ? readClientConfigure.getBlockReasonDTOS() : null;

        if (blockReasonDTOS == null) {
            blockReasonDTOS = new ArrayList();
        }

        List list = blockReasonDTOS;
        // collectionSizeOrDefault uses the list's size as the starting capacity, and falls back to
        // 10 only for a non-Collection iterable.
        ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator it = list.iterator();
        while (it.hasNext()) {
            String desc = ((BlockReason) it.next()).getDesc();
            // A null description becomes an empty string, so the row still exists and names stays
            // the same length as types.
            if (desc == null) {
                desc = "";
            }
            names.add(desc);
        }
        ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
        // Second pass over the same list in the same order, so types[i] belongs to names[i]. For
        // example, the third reason's text and type both sit at index 2.
        Iterator it2 = list.iterator();
        while (it2.hasNext()) {
            types.add(Integer.valueOf(NumberKitKt.orZero(((BlockReason) it2.next()).getType())));
        }

        // The height limit is based on the full reason count, taken before any rows are bound.
        RecyclerViewKt.limitHeight(recyclerView, blockReasonDTOS.size(), 8, 68.0f);
        recyclerView.setHasFixedSize(true);
        BlockItemAdapter blockItemAdapter = new BlockItemAdapter();
        blockItemAdapter.setList(names);

        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // The listener gets the same names instance the adapter shows, plus types, so both
        // positions line up with the rows.
        blockItemAdapter.setOnItemClickListener(new BlockReasonClickListener2(bottomDialog, names, types, this.fragment, this.model, 0));
        recyclerView.setAdapter(blockItemAdapter);
    }
}
