/*
 * Holds a card row's binding so the adapter can reach its image view; the binding's root becomes
 * the item view.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.BalootRuleCardItemBinding;

public final class CardRuleViewHolder extends RecyclerView.ViewHolder {
    public final BalootRuleCardItemBinding binding;

    public CardRuleViewHolder(BalootRuleCardItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
