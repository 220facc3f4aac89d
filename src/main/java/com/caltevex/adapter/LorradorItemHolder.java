/*
 * Holds a last-four-weeks top item binding for one row, using its root view as the item view.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.RankLastFourWeekTopItemBinding;

public final class LorradorItemHolder extends RecyclerView.ViewHolder {
    public final RankLastFourWeekTopItemBinding binding;

    public LorradorItemHolder(RankLastFourWeekTopItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
