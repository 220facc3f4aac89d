/*
 * Binds a bottom-sheet list dialog for the bill details screen. It wires the cancel text to
 * dismiss the dialog and fills a BottomItemAdapter with the given items. Item taps go to a
 * BottomItemClickListener that receives the same list, the dialog and the activity.
 */
package com.elronor.wego_wallet.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.elronor.wego_component.adapter.BottomItemAdapter;
import com.elronor.wego_component.databinding.DialogLayoutBottomListBinding;
import com.elronor.wego_frame.fragment.frame.BottomItemClickListener;

import java.util.ArrayList;
import java.util.List;


public final class WalletBottomListBinder extends OnBindView {
    public final WalletBillListDetailsActivity activity;
    public final List items;

    public WalletBottomListBinder(ArrayList arrayList, int layoutId, WalletBillListDetailsActivity walletBillListDetailsActivity) {
        super(layoutId);
        this.items = arrayList;
        this.activity = walletBillListDetailsActivity;
    }

    @Override
    public void onBind(Object obj, View view) {
        CustomDialog customDialog = (CustomDialog) obj;
        Intrinsics.checkNotNullParameter(customDialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        DialogLayoutBottomListBinding bind = DialogLayoutBottomListBinding.bind(view);
        bind.cancelTextView.setOnClickListener(v -> customDialog.dismiss());
        // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
        // change.
        bind.rvBottomList.setHasFixedSize(true);
        RecyclerView recyclerView = bind.rvBottomList;
        BottomItemAdapter bottomItemAdapter = new BottomItemAdapter();
        // The adapter gets a new list from Kotlin's toList, while the click listener keeps the
        // original list. Later changes to that list therefore reach click handling but not the
        // displayed rows.
        List mutableList = CollectionsKt.toList(this.items);
        bottomItemAdapter.setList(mutableList);
        bottomItemAdapter.setOnItemClickListener(new BottomItemClickListener(this.items, customDialog, this.activity, 2));
        recyclerView.setAdapter(bottomItemAdapter);
    }
}
