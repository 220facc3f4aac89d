package com.caltevex.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    // Identifies which adapter created this listener.
    public final int type;

    /**
     * i is the position to report, and i2 selects the behaviour in onClick.
     */
    public ItemClickListener(OnItemClickListener2 onItemClickListener2, int i, int i2) {
        this.type = i2;
        this.listener = onItemClickListener2;
        this.position = i;
    }

    public final OnItemClickListener2 listener;
    public final int position;

    @Override
    public final void onClick(View view) {
        // Every branch reports the stored position to the listener.
        switch (this.type) {
            case 0:
                this.listener.onItemClick(this.position);
                return;
            default:
                int i = GoldViewHolder.VIEW_TYPE;
                this.listener.onItemClick(this.position);
                return;
        }
    }
}
