/*
 * Holds the binding for one date-menu row, so the adapter can reach its text view; the binding's
 * root becomes the item view.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import lorrador.binding.RecordDateMenuTextBinding;

public final class DateMenuViewHolder extends RecyclerView.ViewHolder {
    public static final int STABILITY;

    static {
        STABILITY = 0;
    }

    public DateMenuViewHolder(RecordDateMenuTextBinding recordDateMenuTextBinding) {
        super(recordDateMenuTextBinding.getRoot());
        this.binding = recordDateMenuTextBinding;
    }

    public final RecordDateMenuTextBinding binding;
}
