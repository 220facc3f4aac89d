/*
 * Builds the body of a bottom list dialog that offers block reasons taken from the cached client
 * configuration. onBind turns the reason list into two lists of the same length, one of display
 * descriptions and one of integer types, so a row position picks the matching entry in each. The
 * descriptions feed a BlockItemAdapter. Both lists, together with the dialog, fragment and model,
 * go to BlockReasonClickListener2, which handles the pick. The cancel text dismisses the dialog.
 */
package com.elronor.wego_frame.fragment.frame;

import kotlin.collections.CollectionsKt;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.obdarel.sdk.pri_mini.NumberKitKt;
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


public final class BlockReasonBindView2 extends OnBindView {
    public final BaseRoomDetailFragment fragment;
    public final OperatorPreloadModel model;

    public BlockReasonBindView2(int i, BaseRoomDetailFragment baseRoomDetailFragment, OperatorPreloadModel operatorPreloadModel) {
        super(i);
        this.fragment = baseRoomDetailFragment;
        this.model = operatorPreloadModel;
    }

    @Override
    public final void onBind(Object obj, View view) {
        // The dialog object must be a BottomDialog; any other type throws ClassCastException
        // before anything is bound.
        BottomDialog dialog2 = (BottomDialog) obj;
        Intrinsics.checkNotNullParameter(dialog2, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        DialogLayoutBottomListBinding bind = DialogLayoutBottomListBinding.bind(view);
        bind.cancelTextView.setOnClickListener(new BottomDismissListener(dialog2, 2));
        RecyclerView rvBottomList = bind.rvBottomList;
        ClientConfigure clientConfigure = DemoCache.readClientConfigure();
        // A missing configuration and a configuration with no reason list are both treated as an
        // empty list, so the dialog then shows zero rows instead of failing.
        List<BlockReason> blockReasonDTOS = clientConfigure == null ? null : clientConfigure.getBlockReasonDTOS();
        if (blockReasonDTOS == null) {
            blockReasonDTOS = new ArrayList<>();
        }
        // Descriptions shown in the list
        ArrayList descriptions = new ArrayList(CollectionsKt.collectionSizeOrDefault(blockReasonDTOS, 10));
        Iterator it = blockReasonDTOS.iterator();
        while (it.hasNext()) {
            String desc = ((BlockReason) it.next()).getDesc();
            // A null description still adds a row, as an empty string, so the row count always
            // equals the number of reasons.
            if (desc == null) {
                desc = "";
            }
            descriptions.add(desc);
        }
        // Matching reason types, by position
        ArrayList types = new ArrayList(CollectionsKt.collectionSizeOrDefault(blockReasonDTOS, 10));
        Iterator it2 = blockReasonDTOS.iterator();
        while (it2.hasNext()) {
            // Each reason adds exactly one type, with orZero applied to a null type, so index n in
            // types matches index n in descriptions. For example, reasons [A(desc "spam", type 2),
            // B(desc null, type null)] give descriptions ["spam", ""] and types [2, orZero(null)].
            types.add(Integer.valueOf(NumberKitKt.orZero(((BlockReason) it2.next()).getType())));
        }
        Intrinsics.checkNotNull(rvBottomList);
        RecyclerViewKt.limitHeight(rvBottomList, blockReasonDTOS.size(), 8, 68.0f);
        rvBottomList.setHasFixedSize(true);
        BlockItemAdapter blockItemAdapter = new BlockItemAdapter();
        blockItemAdapter.setList(descriptions);
        RecyclerView.ItemAnimator itemAnimator = rvBottomList.getItemAnimator();
        // Only a DefaultItemAnimator gets change animations turned off; any other animator, or
        // none, is left as it is.
        SimpleItemAnimator simpleItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (simpleItemAnimator != null) {
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }
        // The listener gets the same list instances that the adapter shows, so clicked positions
        // map straight into both lists.
        blockItemAdapter.setOnItemClickListener(new BlockReasonClickListener2(dialog2, descriptions, types, this.fragment, this.model, 1));
        rvBottomList.setAdapter(blockItemAdapter);
    }
}
