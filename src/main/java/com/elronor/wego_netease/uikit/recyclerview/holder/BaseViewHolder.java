package com.elronor.wego_netease.uikit.recyclerview.holder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of the message list: the inflated row view, and the message view holder that binds it.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Binds this row; made once per row by the adapter for the row's view type.
     */
    RecyclerViewHolder<?, ?, ?> binder;

    public BaseViewHolder(View view) {
        super(view);
    }

    public View getConvertView() {
        return itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public RecyclerViewHolder<?, ?, ?> getBinder() {
        return binder;
    }

    public void setBinder(RecyclerViewHolder<?, ?, ?> binder) {
        this.binder = binder;
    }
}
