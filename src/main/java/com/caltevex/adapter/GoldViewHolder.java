/*
 * Wraps a gold-item binding in a RecyclerView holder whose item view is the binding's root view,
 * and fixes its VIEW_TYPE constant at zero.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.GameGoldItemBinding;

public final class GoldViewHolder extends RecyclerView.ViewHolder {
    public final GameGoldItemBinding binding;
    public static final int VIEW_TYPE;

    public GoldViewHolder(GameGoldItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }

    static {
        int i = 0;
        VIEW_TYPE = i;
    }
}
