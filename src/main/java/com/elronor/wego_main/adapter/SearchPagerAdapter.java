package com.elronor.wego_main.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.calvenor.android.R;

import app.binding.VpRvItemBinding;

/**
 * Pager adapter with exactly two pages, each a NestedListViewHolder hosting a RecyclerView. Page 0
 * shows the room results adapter and page 1 the user results adapter. The same two adapter
 * instances are reused on every bind, so their data survives when pages are recycled.
 */
public final class SearchPagerAdapter extends RecyclerView.Adapter {
    public final int pageCount;
    public final SearchRoomAdapter roomAdapter;
    public final SearchUserAdapter userAdapter;

    public SearchPagerAdapter(SearchRoomAdapter _searchRoomAdapter, SearchUserAdapter _searchUserAdapter) {
        Intrinsics.checkNotNullParameter(_searchRoomAdapter, "_searchRoomAdapter");
        Intrinsics.checkNotNullParameter(_searchUserAdapter, "_searchUserAdapter");
        // The page count is fixed at 2, so positions 0 and 1 are the only ones bound.
        this.pageCount = 2;
        this.roomAdapter = _searchRoomAdapter;
        this.userAdapter = _searchUserAdapter;
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast assumes every holder comes from onCreateViewHolder. Any other type throws
        // ClassCastException.
        NestedListViewHolder viewHolder2 = (NestedListViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(viewHolder2, "viewHolder");
        VpRvItemBinding binding = viewHolder2.binding;
        // A position other than 0 or 1 would leave the inner list's adapter unchanged.
        if (i == 0) {
            binding.recyclerView.setAdapter(this.roomAdapter);
        } else if (i == 1) {
            binding.recyclerView.setAdapter(this.userAdapter);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // Inflated with attachToRoot false because RecyclerView attaches item views itself. The
        // viewType is ignored, so both pages share this layout.
        VpRvItemBinding binding = VpRvItemBinding.bind(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.vp_rv_item, viewGroup, false));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new NestedListViewHolder(binding);
    }
}
