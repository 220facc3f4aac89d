package com.elronor.wego_main.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.binding.VpRvItemBinding;

/**
 * Page holder wrapping a RecyclerView from VpRvItemBinding, configured once when the holder is
 * created.
 */
public final class NestedListViewHolder extends RecyclerView.ViewHolder {
    public final VpRvItemBinding binding;

    public NestedListViewHolder(VpRvItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        RecyclerView recyclerView = binding.recyclerView;
        Context context = recyclerView.getContext();
        // LinearLayoutManager built from a context defaults to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Promises that adapter content changes do not alter the RecyclerView's own size, so it
        // can skip a full relayout on those changes.
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Only a DefaultItemAnimator gets change animations switched off, so updated items redraw
        // in place. A null or other animator is left as is.
        SimpleItemAnimator defaultItemAnimator = itemAnimator instanceof DefaultItemAnimator ? (DefaultItemAnimator) itemAnimator : null;
        if (defaultItemAnimator != null) {
            defaultItemAnimator.setSupportsChangeAnimations(false);
        }
    }
}
