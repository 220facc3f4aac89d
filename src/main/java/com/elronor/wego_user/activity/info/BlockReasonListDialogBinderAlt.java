/*
 * Builds the same block-reason bottom sheet as the non-Alt binder, but taps go to
 * BlockReasonClickListener in mode 1, so a chosen reason opens UserBanTimeBindView instead of
 * BanTimeDialogBinder. Reasons come from the cached client configuration and are split into
 * parallel description and type lists that share one order. A missing configuration or reason list
 * falls back to an empty list, so the sheet opens with no rows.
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

public final class BlockReasonListDialogBinderAlt extends OnBindView {

    public final UserInfoActivity activity;

    public final UserInfo userInfo;

    public BlockReasonListDialogBinderAlt(int layoutId, UserInfoActivity activity, UserInfo userInfo) {
        super(layoutId);
        this.activity = activity;
        this.userInfo = userInfo;
    }

    @Override
    public void onBind(Object dialog, View v) {
        BlockReasonListDialogBinderAlt this_ = this;
        BottomDialog bottomDialog = (BottomDialog) dialog;
        DialogLayoutBottomListBinding binding = DialogLayoutBottomListBinding.bind(v);
        // The 9 goes to BottomDismissListener as it stands; the cancel row closes this sheet.
        binding.cancelTextView.setOnClickListener(new BottomDismissListener(bottomDialog,9));

        RecyclerView recyclerView = binding.rvBottomList;

        // Null is handled: with no configuration, blockReasonDTOS stays null and is replaced by
        // the empty list below.
        ClientConfigure clientConfigure = DemoCache.readClientConfigure();
        List<BlockReason> blockReasonDTOS = null;

        if (clientConfigure != null) {
            blockReasonDTOS = clientConfigure.getBlockReasonDTOS();
        }

        ArrayList blockReasonDTOS2 = new ArrayList();
        if (blockReasonDTOS == null) {
            blockReasonDTOS = blockReasonDTOS2;
        }

        // Presized to the record count for a Collection, else 10. This affects only initial
        // capacity, not contents.
        List<String> stringList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(blockReasonDTOS, 10));
        Iterator iterator = blockReasonDTOS.iterator();
        while (iterator.hasNext()) {
            String desp = ((BlockReason) iterator.next()).getDesc();
            // An empty string stands in for a missing description, so every record still yields
            // one row and positions line up with types.
            if (desp == null) {
                desp = "";
            }
            stringList.add(desp);
        }
        List<Integer> arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(blockReasonDTOS, 10));

        Iterator iterator2 = blockReasonDTOS.iterator();
        while (iterator2.hasNext()) {
            // A missing type becomes 0. Records typed 4 and null give types [4, 0], paired by
            // index with their descriptions.
            arrayList.add(Integer.valueOf(ObjectUtils.getOrDefault(((BlockReason) iterator2.next()).getType(), 0)));
        }

        List types = arrayList;

        // The number of records is passed with 8 and 68.0f to limitHeight before any rows are set.
        RecyclerViewKt.limitHeight(recyclerView, blockReasonDTOS.size(), 8, 68.0f);
        recyclerView.setHasFixedSize(true);

        BaseQuickAdapter adapter = new BlockItemAdapter();
        adapter.setList(stringList);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        DefaultItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
        // Mode 1 is what separates this binder from BlockReasonListDialogBinder. The ArrayList
        // casts are valid because both lists were built as ArrayList above.
        adapter.setOnItemClickListener(new BlockReasonClickListener(bottomDialog, (ArrayList) stringList, (ArrayList) types, this_.activity, this_.userInfo,1));
        recyclerView.setAdapter(adapter);
    }
}
