/*
 * Builds the block-reason bottom sheet from the cached client configuration. onBind reads the
 * reason records and turns them into two parallel lists: descriptions for display and integer
 * types for the next step. It limits the list height by the record count and wires taps to
 * BlockReasonClickListener in mode 0, so a chosen reason leads to the ban-time sheet. A missing
 * configuration or reason list gives an empty sheet, not an error.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.blankj.utilcode.util.ObjectUtils;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.ext.RecyclerViewKt;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.initial.BlockReason;
import com.elronor.wego_core.initial.ClientConfigure;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BottomDismissListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BlockReasonListDialogBinder extends OnBindView {

    public final UserInfoActivity activity;

    public final UserInfo userInfo;


    public BlockReasonListDialogBinder(int layoutId, UserInfoActivity activity_, UserInfo user) {
        super(layoutId);
        activity = activity_;
        userInfo = user;
    }

    @Override
    public void onBind(Object dialog, View v) {
        BlockReasonListDialogBinder this2 = this;
        BottomDialog bottomDialog = (BottomDialog) dialog;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);
        // The cancel row closes the sheet; the 8 is passed to BottomDismissListener unchanged.
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog, 8));
        RecyclerView recyclerView = binding.rvBottomList;

        // May return null. A null configuration and a null reason list both fall back to the empty
        // blockReasonDTOS2 below.
        ClientConfigure clientConfigure = DemoCache.readClientConfigure();

        List<BlockReason> blockReasonDTOS = null;

        if (clientConfigure != null) {
            blockReasonDTOS = clientConfigure.getBlockReasonDTOS();
        }

        ArrayList blockReasonDTOS2 = new ArrayList<>();
        if (blockReasonDTOS == null) {
            blockReasonDTOS = blockReasonDTOS2;
        }


        // The capacity is the record count when blockReasonDTOS is a Collection, else 10; it only
        // presizes the list.
        List<String> stringList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(blockReasonDTOS, 10));
        Iterator iterator = blockReasonDTOS.iterator();
        while (iterator.hasNext()) {
            String desp = ((BlockReason) iterator.next()).getDesc();
            // A null description becomes an empty row, so stringList keeps one entry per record
            // and stays aligned with types.
            if (desp == null) {
                desp = "";
            }
            stringList.add(desp);
        }
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(blockReasonDTOS, 10));

        Iterator iterator2 = blockReasonDTOS.iterator();
        while (iterator2.hasNext()) {
            // getOrDefault turns a null type into 0. Records with types 2, null and 5 give [2, 0,
            // 5], in the same order as the descriptions.
            arrayList.add(Integer.valueOf(ObjectUtils.getOrDefault(((BlockReason) iterator2.next()).getType(), 0)));
        }

        List types = arrayList;

        // The record count goes to limitHeight with 8 and 68.0f; an empty configuration passes 0.
        RecyclerViewKt.limitHeight(recyclerView, blockReasonDTOS.size(), 8, 68.0f);

        recyclerView.setHasFixedSize(true);
        BaseQuickAdapter adapter = new BlockItemAdapter();
        adapter.setList(stringList);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // The adapter and the listener share this stringList instance. Both casts hold because
        // both lists were created as ArrayList above.
        adapter.setOnItemClickListener(new BlockReasonClickListener(bottomDialog, (ArrayList) stringList, (ArrayList) types, this2.activity, this2.userInfo, 0));
        recyclerView.setAdapter(adapter);
    }
}
