/*
 * Holds a rule table row's binding so the adapter can set its content text; the binding's root
 * becomes the item view.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.ItemLorradorBalootRuleTableBinding;

public final class RuleTableViewHolder extends RecyclerView.ViewHolder {
    public final ItemLorradorBalootRuleTableBinding binding;

    public RuleTableViewHolder(ItemLorradorBalootRuleTableBinding binding) {
        super(binding.rootView);
        this.binding = binding;
    }
}
