/*
 * Listener for AbstractLuckyView animators, where mode selects the role. Mode 1 makes the view
 * visible as the enter starts. Mode 0 starts the exit after the enter ends. Any other value, 2 for
 * the exit, ends the cycle by resetting the view and moving to the next queued item.
 */
package com.elronor.wego_frame.widget.lucky;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.elronor.wego_component.ext.ViewsKt;

public final class LuckyAnimatorListener implements Animator.AnimatorListener {
    public final int mode;
    public final AbstractLuckyView owner;

    public LuckyAnimatorListener(AbstractLuckyView abstractLuckyView, int mode) {
        this.mode = mode;
        this.owner = abstractLuckyView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
    }

    // Mode 0: enter finished, schedule the exit. Mode 2: exit finished, reset and play the next item.
    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // The end callback also runs after the enter is cancelled, so a cancelled enter
                // still starts the exit.
                ObjectAnimator exitAnimator = this.owner.getOrCreateExitAnim();
                if (exitAnimator == null) {
                    return;
                }
                // The exit waits get_showAnimTime milliseconds, 5000 by default, before sliding
                // out. Because the animator is reused, the delay is set again on each run.
                exitAnimator.setStartDelay(this.owner.get_showAnimTime());
                exitAnimator.start();
                break;
            case 1:
                break;
            default:
                // playing must be false before playNext runs, or playNext would return at once and
                // the queue would stall.
                this.owner.setPlaying(false);
                this.owner.resetView();
                this.owner.set_currentData(null);
                ViewsKt.setGone(this.owner);
                this.owner.playNext();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 1:
                ViewsKt.setVisible(this.owner);
                return;
            default:
                return;
        }
    }
}
