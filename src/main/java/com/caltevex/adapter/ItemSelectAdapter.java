package com.caltevex.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * An adapter with one selected item: a tapped row becomes selected, every row is refreshed with
 * the "payload_item_selected" payload, then the adapter's listener is told the position.
 */
public abstract class ItemSelectAdapter extends RecyclerView.Adapter {

    public abstract List getItems();

    public abstract int getSelectedPosition();

    public abstract void setSelectedPosition(int position);

    public abstract OnItemSelectedListener getOnItemSelectedListener();
}
