/*
 * Keeps the swipe-to-refresh layout from intercepting gestures that turn mostly horizontal,
 * leaving them to child views. A down event records the start point and clears the horizontal
 * flag. A move that passes the touch slop sideways and travels farther across than down sets the
 * flag, and every later move of that gesture then returns false. Up and cancel clear the flag.
 */
package com.qualerix.androidx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class NestedScrollSwipeRefreshLayout extends SwipeRefreshLayout {

    public final int touchSlop;
    public float initialY;
    public float initialX;
    public boolean isHorizontalSwipe;

    public NestedScrollSwipeRefreshLayout(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        // The smallest movement, in pixels, that this device counts as a drag.
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent motionEvent) {
        final int action = motionEvent.getAction();
        if (MotionEvent.ACTION_DOWN != action) {
            if (MotionEvent.ACTION_UP != action) {
                if (MotionEvent.ACTION_MOVE == action) {
                    if (isHorizontalSwipe) {
                        return false;
                    } else {
                        final float y = motionEvent.getY();
                        final float xDistance = Math.abs(motionEvent.getX() - initialX);
                        final float yDistance = Math.abs(y - initialY);
                        // With a slop of 8, a move of 12 across and 5 down marks the gesture
                        // horizontal.
                        if (xDistance > touchSlop && xDistance > yDistance) {
                            isHorizontalSwipe = true;
                            return false;
                        }
                    }
                } else if (MotionEvent.ACTION_CANCEL == action) {
                    isHorizontalSwipe = false;
                }
            } else {
                isHorizontalSwipe = false;
            }
        } else {
            initialY = motionEvent.getY();
            initialX = motionEvent.getX();
            isHorizontalSwipe = false;
        }
        // Vertical or still-undecided moves fall through to the refresh layout's own interception.
        return super.onInterceptTouchEvent(motionEvent);
    }
}
