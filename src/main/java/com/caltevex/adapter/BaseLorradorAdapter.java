/*
 * Abstract RecyclerView adapter base that adds no fields, methods or behaviour of its own.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseLorradorAdapter extends RecyclerView.Adapter {

    public BaseLorradorAdapter() {
    }
}
