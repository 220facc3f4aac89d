/*
 * Gives the grid item at adapter position 6 the whole row, spanning every column of the given
 * layout manager; every other item takes one column.
 */
package com.elronor.wego_main.dialog;

import androidx.recyclerview.widget.GridLayoutManager;

public final class FullSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridLayoutManager layoutManager;

    public FullSpanSizeLookup(GridLayoutManager gridLayoutManager) {
        this.layoutManager = gridLayoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return position == 6 ? this.layoutManager.getSpanCount() : 1;
    }

}
