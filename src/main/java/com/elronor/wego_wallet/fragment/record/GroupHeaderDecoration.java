/*
 * Base for RecyclerView decorations that split rows into titled groups. Subclasses map an adapter
 * position to a title, and getItemOffsets reserves headerHeight pixels above the first row of each
 * group, where a header can be drawn.
 */
package com.elronor.wego_wallet.fragment.record;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupHeaderDecoration extends RecyclerView.ItemDecoration {
    public int backgroundColor;
    public int headerHeight;
    public boolean startAligned;

    /**
     * Null means the row belongs to no group, so its offsets are left as the default.
     */
    public abstract String getGroupTitle(int i);

    /**
     * Defaults are a transparent background, 80-pixel headers, and headers aligned to the start.
     */
    public GroupHeaderDecoration() {
        new Paint().setColor(Color.parseColor("#CCCCCC"));
        this.backgroundColor = Color.parseColor("#00000000");
        this.headerHeight = 80;
        this.startAligned = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        if (getGroupTitle(childAdapterPosition) != null) {
            // Position 0 always starts a group. Any other row starts one only when its title
            // differs from the row above; for example, equal titles at positions 4 and 5 give
            // position 5 a top offset of 0.
            if (childAdapterPosition == 0 || !TextUtils.equals(getGroupTitle(childAdapterPosition - 1), getGroupTitle(childAdapterPosition))) {
                rect.top = this.headerHeight;
            } else {
                rect.top = 0;
            }
        }
    }
}
