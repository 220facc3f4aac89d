/*
 * Grid span rule for the games recharge list: it asks the fragment's adapter for each position's
 * view type and returns a span width.
 */
package com.elronor.wego_wallet.fragment;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elronor.wego_core.wallet.bean.RechargeListType;

public final class GamesSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GamesDetailsFragment fragment;
    public final GridLayoutManager layoutManager;

    public GamesSpanSizeLookup(GamesDetailsFragment gamesDetailsFragment, GridLayoutManager gridLayoutManager) {
        this.fragment = gamesDetailsFragment;
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int i) {
        // The view type comes from the fragment's adapter, so that adapter must exist whenever the
        // grid measures positions.
        int itemViewType = this.fragment.getRechargeListAdapter().getItemViewType(i);
        // Section headers, empty views and the exchange entry span the full row
        if (itemViewType == RechargeListType.BranchView.INSTANCE.getType()
                || itemViewType == RechargeListType.EmptyView.INSTANCE.getType()
                || itemViewType == RechargeListType.GoldExchangeWCoinsView.INSTANCE.getType()) {
            // Returning the manager's span count, for example 3 in a three-column grid, fills the
            // row; every other type takes one cell.
            return this.layoutManager.getSpanCount();
        }
        return 1;
    }
}
