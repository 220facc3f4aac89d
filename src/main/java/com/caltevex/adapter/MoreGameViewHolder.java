/*
 * Holds the binding for one game cell, which GameIconAdapter fills with an icon and a name; the
 * binding's root becomes the item view.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.LorradorMoreGameItemBinding;

public final class MoreGameViewHolder extends RecyclerView.ViewHolder {
    public MoreGameViewHolder(LorradorMoreGameItemBinding lorradorMoreGameItemBinding) {
        super(lorradorMoreGameItemBinding.rootView);
        this.binding = lorradorMoreGameItemBinding;
    }

    public final LorradorMoreGameItemBinding binding;
}
