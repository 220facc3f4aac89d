/*
 * Holds the home rank item binding for one row, using its root view as the item view, and fixes
 * its VIEW_TYPE constant at zero.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.HomeRankItemBinding;

public final class HomeRankViewHolder extends RecyclerView.ViewHolder {
    public final HomeRankItemBinding binding;
    public static final int VIEW_TYPE;

    public HomeRankViewHolder(HomeRankItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    static {
        int i = 0;
        VIEW_TYPE = i;
    }
}
