/*
 * Holds the weekly rank top-item binding for one row, using its root view as the item view, and
 * fixes its VIEW_TYPE constant at zero.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.LorradorRankWeekTopItemBinding;

public final class WeekRankViewHolder extends RecyclerView.ViewHolder {
    public final LorradorRankWeekTopItemBinding binding;
    public static final int VIEW_TYPE;

    public WeekRankViewHolder(LorradorRankWeekTopItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    static {
        int i = 0;
        VIEW_TYPE = i;
    }
}
