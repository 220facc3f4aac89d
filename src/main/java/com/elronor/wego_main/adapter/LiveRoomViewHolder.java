package com.elronor.wego_main.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps the given binding; its root becomes this holder's item view.
 */
public final class LiveRoomViewHolder extends RecyclerView.ViewHolder {
    public final j1.a binding;

    public LiveRoomViewHolder(j1.a viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
