package com.elronor.wego_netease.uikit.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds one kind of row: the adapter makes one per row holder of its view type and calls convert on
 * each bind.
 *
 * @param <T> the adapter
 * @param <V> the row holder
 * @param <K> the item
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {

    private final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
