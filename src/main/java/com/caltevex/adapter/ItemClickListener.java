package com.caltevex.adapter;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    // Identifies which adapter created this listener.
    public final int type;

    /**
     * position is the position to report, and type selects the behaviour in onClick.
     */
    public ItemClickListener(OnItemClickListener2 listener, int position, int type) {
        this.type = type;
        this.listener = listener;
        this.position = position;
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
                this.listener.onItemClick(this.position);
                return;
        }
    }
}
