/*
 * Draws solid color separators between the items of a RecyclerView laid out as a vertical or
 * horizontal list. getItemOffsets reserves mItemSize pixels after every item, below it or to its
 * right. onDraw then paints a mPaint rectangle into exactly that strip for each attached child, so
 * the offset and the drawn rectangle must keep the same size and orientation.
 */
package com.elronor.wego_component.layoutmanager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ColorUtils;

/**
 * 分割线
 * 通过getItemOffsets为每个item留出间隔，
 * 再在onDraw中于间隔处绘制内容，即为item之间的分割线。
 * 只实现了水平、竖直的线性布局的item分割线。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Paint mPaint;
    /**
     * Either LinearLayoutManager.VERTICAL or HORIZONTAL; the constructor rejects anything else, so
     * every else branch below means horizontal.
     */
    private int mOrientation;
    /**
     * Gap in pixels reserved after each item, and also the thickness of the drawn line.
     */
    private int mItemSize;

    /**
     * @param orientation 布局的方向
     * @param itemSize    绘制的item分割线宽度，垂直布局的话，相当于高度
     */
    public DividerItemDecoration(Context context, int orientation, int itemSize, int color) {
        mOrientation = orientation;
        mItemSize = itemSize;
        // The fields are already set, but a bad value throws, so no instance with another
        // orientation is ever returned.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请传入正确的参数");
        }
        TypedValue.applyDimension(itemSize, 1, context.getResources().getDisplayMetrics());
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // color goes through ColorUtils.getColor, which resolves a color resource id rather than a
        // raw ARGB value.
        mPaint.setColor(ColorUtils.getColor(color));
        mPaint.setStyle(Paint.Style.FILL);
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Every item gets the gap, the last one included; with mItemSize 2 in a vertical list each
        // item has 2 px of space under it.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            // 垂直
            outRect.set(0, 0, 0, mItemSize);
        } else {
            // 水平
            outRect.set(0, 0, mItemSize, 0);
        }
    }

    // 在每个item留出的间隔处绘制分割线
    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(canvas, parent);
        } else {
            drawHorizontal(canvas, parent);
        }
    }


    /**
     * 绘制水平方向的item分割线
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        int top = parent.getPaddingTop();
        int bottom = parent.getMeasuredHeight() - parent.getPaddingBottom();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            // Starts where the reserved gap begins, at the child's right edge plus its right
            // margin; right 200, margin 0 and mItemSize 2 give x 200 to 202.
            int left = child.getRight() + params.rightMargin;
            int right = left + mItemSize;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }

    /**
     * 绘制垂直方向的item分割线
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Fills the gap below the child and its bottom margin; bottom 100, margin 4 and
            // mItemSize 2 draw y 104 to 106 across the padded width.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mItemSize;
            canvas.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
