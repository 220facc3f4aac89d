/*
 * Lists the block reasons from the cached client configuration in a bottom sheet. onBind reads the
 * reasons and builds two parallel lists from them in the same order: display texts and type codes.
 * It sizes the list view from the reason count and hands both lists to the click listener with the
 * dialog, activity, user and index. Position i in one list therefore always matches position i in
 * the other.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.dialogx.dialogs.BottomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import kotlin.jvm.internal.Intrinsics;
import com.blankj.utilcode.util.ObjectUtils;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_component.dialogX.block.BlockItemAdapter;
import com.elronor.wego_component.ext.RecyclerViewKt;
import com.elronor.wego_core.cache.DemoCache;
import com.elronor.wego_core.initial.BlockReason;
import com.elronor.wego_core.initial.ClientConfigure;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.fragment.frame.BlockReasonClickListener;
import com.elronor.wego_frame.fragment.frame.BottomDismissListener;

import java.util.ArrayList;
import java.util.List;

public final class BlockReasonBindView extends OnBindView {
    public final UserInfoActivity activity;
    public final UserInfo userInfo;
    public final int index;

    public BlockReasonBindView(int btmListLayout, UserInfoActivity activity, UserInfo userInfo, int index) {
        super(btmListLayout);
        this.activity = activity;
        this.userInfo = userInfo;
        this.index = index;
    }

    @Override
    public void onBind(Object dial, View view) {
        final BottomDialog dialog = (BottomDialog) dial;

        Intrinsics.checkNotNullParameter(dialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");

        final DialogLayoutBottomListBinding vbinding = DialogLayoutBottomListBinding.bind(view);

        vbinding.cancelTextView.setOnClickListener(new BottomDismissListener(dialog, 12));
        RecyclerView rv = vbinding.rvBottomList;

        // When no configuration is cached, or it has no reason list, origItems ends up empty, so
        // the sheet opens with no rows instead of failing.
        ClientConfigure config = DemoCache.readClientConfigure();
        List<BlockReason> origItems;
        if (config != null) {
            origItems = config.getBlockReasonDTOS();
        } else {
            origItems = null;
        }

        if (origItems == null) {
            origItems = new ArrayList<BlockReason>();
        }
        // collectionSizeOrDefault returns the real size for a collection, so the list is pre-sized
        // to the number of reasons.
        ArrayList<String> items = new ArrayList<String>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(origItems, 10));

        for (BlockReason item : origItems) {
            String desc = item.getDesc();
            // A missing description becomes an empty string rather than being skipped, which keeps
            // items aligned with ids2type by index.
            if (desc == null) {
                desc = "";
            }
            items.add(desc);
        }
        // ids2type[i] holds the type of the same reason whose text is items[i], so a tapped
        // position maps straight to its type.
        ArrayList<Integer> ids2type = new ArrayList<Integer>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(origItems, 10));

        for (BlockReason item : origItems) {
            // A null type is stored as 0.
            ids2type.add(ObjectUtils.getOrDefault(item.getType(), 0));
        }

        // Throws NullPointerException if the binding produced no list view, before limitHeight
        // uses it.
        Intrinsics.checkNotNull(rv);
        // The height limit uses the reason count, which always equals items.size(); 8 and 68.0f
        // are passed as they stand.
        RecyclerViewKt.limitHeight(rv, origItems.size(), 8, 68.0f);

        rv.setHasFixedSize(true);
        BaseQuickAdapter adapter = new BlockItemAdapter();
        adapter.setList(items);
        RecyclerView.ItemAnimator animator = rv.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        adapter.setOnItemClickListener(
                new BlockReasonClickListener(dialog, items, ids2type, activity, userInfo, index, 1));
        rv.setAdapter(adapter);
    }
}
