/*
 * Reacts to animator events on a RedPacketBannerView, and the integer mode given at construction
 * picks the reaction: mode 0 acts when the animation ends, and every other mode acts when it
 * starts.
 */
package com.elronor.wego_frame.widget.gift.effct.packet;

import android.animation.Animator;

import com.elronor.wego_component.ext.ViewsKt;

public final class RedPacketAnimatorListener implements Animator.AnimatorListener {
    /**
     * Only 0 is singled out in either callback, so all other values behave alike.
     */
    public final int mode;
    public final RedPacketBannerView view;

    public RedPacketAnimatorListener(RedPacketBannerView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    // Mode 0 hides the banner and plays the next item when the animation ends.
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // The banner is marked not playing, hidden and cleared of its current item, and
                // only then is playNext called, so the next item starts from an idle banner.
                this.view.setPlaying(false);
                ViewsKt.setGone(this.view);
                this.view.set_currentData(null);
                this.view.playNext();
                return;
            default:
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    // Every mode except 0 shows the banner when the animation starts.
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                return;
            default:
                ViewsKt.setVisible(this.view);
                return;
        }
    }
}
