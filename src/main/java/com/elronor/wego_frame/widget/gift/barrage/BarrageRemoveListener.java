/*
 * Ends a barrage item's life by detaching its root view from the BarrageView once its animation
 * finishes, and logs the slot position when the animation starts.
 */
package com.elronor.wego_frame.widget.gift.barrage;

import android.view.animation.Animation;

import androidx.annotation.NonNull;

import com.qualerix.library_utils.log.LogUtil;

import app.binding2.BarrageViewItemBinding;

/**
 * Barrage animation listener.
 */
public final class BarrageRemoveListener implements Animation.AnimationListener {
    /**
     * In this listener the position is used only in the start log.
     */
    public final int position;
    public final BarrageView barrageView;
    public final BarrageViewItemBinding itemHolder;

    public BarrageRemoveListener(int position, BarrageView barrageView, BarrageViewItemBinding itemHolder) {
        this.position = position;
        this.barrageView = barrageView;
        this.itemHolder = itemHolder;
    }

    @Override
    public void onAnimationStart(@NonNull final Animation animation) {
        LogUtil.d("BarrageView", "onAnimationStart" + position);
    }

    @Override
    public void onAnimationEnd(@NonNull final Animation animation) {
        // Detaching here removes the item from the BarrageView's child list.
        barrageView.removeView(itemHolder.root);
    }

    /**
     * Repeats need no action.
     */
    @Override
    public void onAnimationRepeat(@NonNull final Animation animation) {
    }
}
