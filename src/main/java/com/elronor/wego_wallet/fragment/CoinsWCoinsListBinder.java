/*
 * Binds a list dialog for the coins screen. A CoinsWCoinsExchangeAdapter built around the fragment
 * shows the given items, and the close icon dismisses the dialog.
 */
package com.elronor.wego_wallet.fragment;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.calvenor.android.R;

import app.wallet.binding.GoldExchangeWcoinsListDialogBinding;

import java.util.ArrayList;
import java.util.List;

public final class CoinsWCoinsListBinder extends OnBindView {
    public final CoinsDetailsFragment fragment;
    public final List items;

    public CoinsWCoinsListBinder(ArrayList arrayList, CoinsDetailsFragment coinsDetailsFragment) {
        super(R.layout.dialog_layout_gold_exchange_wcoins_list);
        this.items = arrayList;
        this.fragment = coinsDetailsFragment;
    }

    @Override
    public void onBind(Object obj, View view) {
        CustomDialog customDialog = (CustomDialog) obj;
        Intrinsics.checkNotNullParameter(customDialog, "dialog");
        Intrinsics.checkNotNullParameter(view, "view");
        GoldExchangeWcoinsListDialogBinding bind = GoldExchangeWcoinsListDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(...)");
        CoinsWCoinsExchangeAdapter coinsWCoinsListAdapter = new CoinsWCoinsExchangeAdapter(this.fragment);
        coinsWCoinsListAdapter.setList(this.items);
        // The adapter is attached only after its list is set, so the first layout pass already has
        // rows.
        bind.recyclerView.setAdapter(coinsWCoinsListAdapter);
        // Uses the DialogDismissClickListener from the wego_setting package with kind 29, not the
        // wallet class of the same name in this package.
        bind.ivClose.setOnClickListener(new com.elronor.wego_setting.func.DialogDismissClickListener(customDialog, 29));
    }
}
