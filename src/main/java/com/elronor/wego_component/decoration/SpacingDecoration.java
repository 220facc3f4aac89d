/*
 * Adds spacing around RecyclerView items and picks a scheme from the parent's layout manager. Grid
 * and staggered grid split the horizontal gap across columns, while a linear list pads every item
 * the same on both sides. includeEdge decides whether the outer edges of the list also get
 * spacing, and items whose layout position falls below the threshold are skipped.
 */
package com.elronor.wego_component.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    //    布局位置小于 mPosition 的条目不设置间距，-1 表示全部设置
    private int mPosition = -1;

    /**
     * These are pixel values written straight into outRect. The grid scheme divides them by the
     * span count with integer division, so remainders are dropped.
     */
    private int mHorizontalSpacing;
    private int mVerticalSpacing;
    private boolean mIncludeEdge;

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.mHorizontalSpacing = horizontalSpacing;
        this.mVerticalSpacing = verticalSpacing;
        this.mIncludeEdge = includeEdge;
    }

    public SpacingDecoration(int horizontalSpacing, int verticalSpacing, boolean includeEdge,
            int position) {
        this.mHorizontalSpacing = horizontalSpacing;
        this.mVerticalSpacing = verticalSpacing;
        this.mIncludeEdge = includeEdge;
        this.mPosition = position;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent,
            @NonNull RecyclerView.State state) {

        // The base call zeroes outRect, so any side not set below stays 0, and a layout manager of
        // any other type gets no spacing.
        super.getItemOffsets(outRect, view, parent, state);
        int i = parent.getChildLayoutPosition(view);
        if (mPosition > i) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // GridLayoutManager extends LinearLayoutManager, so this check has to come before the
        // linear one or grids would get list spacing.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // The column comes from the adapter position: with 3 spans, position 7 gives column 1.
            int column = position % spanCount;
            getGridItemOffsets(outRect, position, column, spanCount);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            int spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
            // Staggered items are not placed by position, so the column is read from the span
            // index in the item's layout params.
            int column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams())
                    .getSpanIndex();
            getGridItemOffsets(outRect, position, column, spanCount);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // Every item gets mHorizontalSpacing on both sides. With includeEdge, the first item
            // gets top spacing and every item gets bottom spacing; otherwise every item but the
            // first gets top spacing. Either way the gap between two items is one spacing wide.
            outRect.left = outRect.right = mHorizontalSpacing;
            if (mIncludeEdge) {
                if (position == 0) {
                    outRect.top = mVerticalSpacing;
                }
                outRect.bottom = mVerticalSpacing;
            } else if (position > 0) {
                outRect.top = mVerticalSpacing;
            }
        }
    }

    /**
     * Splits the spacing so each column gets an equal share and adjacent gaps add up to one
     * spacing. With includeEdge, spacing 30 and 3 spans, columns 0, 1 and 2 get left 30, 20, 10
     * and right 10, 20, 30, so inner gaps are 10+20 = 30. Without it, left is 0, 10, 20 and right
     * is 20, 10, 0, giving 20+10 = 30 inside and 0 at the edges.
     */
    private void getGridItemOffsets(Rect outRect, int position, int column, int spanCount) {
        if (mIncludeEdge) {
            outRect.left = (spanCount - column) * mHorizontalSpacing / spanCount;
            outRect.right = (column + 1) * mHorizontalSpacing / spanCount;
            // Only the first row (positions below spanCount) gets top spacing, while every row
            // gets bottom spacing, so vertical gaps stay single.
            if (position < spanCount) {
                outRect.top = mVerticalSpacing;
            }
            outRect.bottom = mVerticalSpacing;
        } else {
            outRect.left = column * mHorizontalSpacing / spanCount;
            outRect.right = mHorizontalSpacing * (spanCount - 1 - column) / spanCount;
            // Without edges, every row but the first gets top spacing and no row gets bottom
            // spacing.
            if (position >= spanCount) {
                outRect.top = mVerticalSpacing;
            }
        }
    }
}
