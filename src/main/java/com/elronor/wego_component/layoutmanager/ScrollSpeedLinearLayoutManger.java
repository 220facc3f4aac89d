/*
 * A LinearLayoutManager whose smooth scrolls all run at a fixed pixel speed through one reused
 * LinearSmoothScroller. Its layout pass logs an IndexOutOfBoundsException instead of letting it
 * propagate.
 */
package com.elronor.wego_component.layoutmanager;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.qualerix.library_utils.log.LogUtil;

public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {
    /**
     * Target of the previous smooth scroll; it stays -1 until the first call, so the first scroll
     * never jumps.
     */
    private int lastPosition = -1;

    /**
     * 滑动时间参数 越大越慢
     */
    private float MILLISECONDS_PER_INCH = 0.2f;

    private LinearSmoothScroller linearSmoothScroller;

    public ScrollSpeedLinearLayoutManger(Context context) {
        super(context);
        linearSmoothScroller = new LinearSmoothScroller(context) {
            @Override
            public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Used as milliseconds per pixel regardless of screen density: 0.2 makes a 1000 px
                // scroll take about 200 ms before LinearSmoothScroller's deceleration adjustment.
                return getMillisecondsPerInch(ScrollSpeedLinearLayoutManger.this);
            }

            @Nullable
            @Override
            public PointF computeScrollVectorForPosition(int targetPosition) {
                return ScrollSpeedLinearLayoutManger.this.computeScrollVectorForPosition(targetPosition);
            }
        };
    }

    public static float getMillisecondsPerInch(ScrollSpeedLinearLayoutManger scrollSpeedLinearLayoutManger) {
        return scrollSpeedLinearLayoutManger.MILLISECONDS_PER_INCH;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // An IndexOutOfBoundsException from this layout pass is only logged, so that pass ends
            // early instead of crashing the app.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            LogUtil.d("RecyclerView -> IndexOutOfBoundsException");
        }
    }

    /**
     * 更改每次滑动的速度
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {

        // If the previous smooth scroll is still running, the list snaps straight to its target,
        // and the new scroll starts from there instead of mid-flight.
        if (linearSmoothScroller.isRunning() && lastPosition != -1) {
            scrollToPosition(lastPosition);
        }
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
        lastPosition = position;
    }
}
