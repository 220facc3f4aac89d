/*
 * Holds the binding for one player cell in a game record; RecordListAdapter reads its avatar, nick
 * and vs image views.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.LorradorGameRecordListChildItemBinding;

public final class RecordChildViewHolder extends RecyclerView.ViewHolder {
    public RecordChildViewHolder(LorradorGameRecordListChildItemBinding lorradorGameRecordListChildItemBinding) {
        super(lorradorGameRecordListChildItemBinding.rootView);
        this.binding = lorradorGameRecordListChildItemBinding;
    }

    public final LorradorGameRecordListChildItemBinding binding;
}
