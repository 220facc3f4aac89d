package com.elronor.wego_main.adapter;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Generic list holder that uses a ViewBinding's root as its item view and keeps the binding for
 * binding data.
 */
public final class LiveRoomViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;

    public LiveRoomViewHolder(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        this.binding = viewBinding;
    }
}
