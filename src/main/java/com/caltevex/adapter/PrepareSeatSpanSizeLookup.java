/*
 * Sets grid span sizes for seat items. With exactly two items each takes one span; otherwise
 * positions 0 and 3 take two spans and the rest take one, so five items get 2, 1, 1, 2, 1.
 */
package com.caltevex.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PrepareSeatSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final GridLayoutManager layoutManager;

    public PrepareSeatSpanSizeLookup(GridLayoutManager layoutManager) {
        super();
        this.layoutManager = layoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        if (layoutManager.getItemCount() != 2) {
            if (position == 0 || position == 3) {
                return 2;
            }
            return 1;
        }
        return 1;
    }
}
