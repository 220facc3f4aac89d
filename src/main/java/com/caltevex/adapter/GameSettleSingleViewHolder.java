/*
 * Holds a single settlement row's binding for the adapter to fill; the binding's root becomes the
 * item view.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.SettleSingleListItemBinding;

public final class GameSettleSingleViewHolder extends RecyclerView.ViewHolder {
    public final SettleSingleListItemBinding binding;

    public GameSettleSingleViewHolder(SettleSingleListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
