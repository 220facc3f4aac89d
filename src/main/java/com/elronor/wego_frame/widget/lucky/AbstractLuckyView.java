/*
 * Banner base that queues data items and shows them one at a time. setupSvgAView appends an item
 * and calls playNext, which binds the head of the queue through bindData and starts an enter
 * animation. The default enter slide carries LuckyAnimatorListener modes 1 and 0. These make the
 * view visible and, after showAnimTime, start the exit slide. The exit's mode 2 listener clears
 * the state, hides the view and calls playNext again, so the queue drains in order. Detaching
 * cancels both animators and empties the queue.
 */
package com.elronor.wego_frame.widget.lucky;

import android.view.View;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import banner.BannerTouchListener;
import banner.PlayableBanner;
import com.elronor.wego_core.dimens.Dimens;

import java.util.LinkedList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class AbstractLuckyView extends ConstraintLayout implements PlayableBanner {
    /**
     * Holds the item now on screen, or null between items.
     */
    public Object currentData;
    public ObjectAnimator enterAnim;
    public ObjectAnimator exitAnim;
    /**
     * LazyThreadSafetyMode.NONE adds no locking, so access to the queue from several threads is
     * not guarded.
     */
    public final Lazy playQueue;
    /**
     * This flag is set when an item is bound and cleared by the exit listener or by detach.
     * playNext returns at once while it is true.
     */
    public boolean playing;
    /**
     * The hold time in milliseconds before the exit slide begins, used as the exit animator's
     * start delay; it is 5000 unless changed.
     */
    public long showAnimTime;

    public abstract void bindData(Object data);

    // Subclasses may supply their own enter animation; null falls back to a horizontal slide.
    public ObjectAnimator createCustomEnterAnim() {
        return null;
    }

    public final Object get_currentData() {
        return this.currentData;
    }

    public ObjectAnimator get_enterAnim() {
        return this.enterAnim;
    }

    public ObjectAnimator get_exitAnim() {
        return this.exitAnim;
    }

    public final long get_showAnimTime() {
        return this.showAnimTime;
    }

    /**
     * The exit animator is built once and then reused. Detach sets it back to null, so the next
     * cycle rebuilds it with the current screen width and layout direction.
     */
    public final ObjectAnimator getOrCreateExitAnim() {
        if (get_exitAnim() == null) {
            Context context = getContext();
            Dimens dimens = Dimens.INSTANCE;
            // The exit moves a full screen width, with the sign picked by the layout direction; the
            // enter slide at playNext uses the opposite sign.
            ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationX", 0.0f, (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? dimens.getScreenWidth() : -dimens.getScreenWidth());
            // Mode 2 ends the cycle, and its end callback triggers the next playNext.
            animator.addListener(new LuckyAnimatorListener(this, 2));
            animator.setDuration(500L);
            set_exitAnim(animator);
        }
        return get_exitAnim();
    }

    public abstract void resetView();

    public boolean canPlay() {
        return true;
    }

    public AbstractLuckyView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.playQueue = LazyKt.lazy(LazyThreadSafetyMode.NONE, AbstractSvgAViewPlayQueueProvider.INSTANCE);
        this.showAnimTime = 5000L;
    }

    private final LinkedList<Object> get_playQueue() {
        return (LinkedList) this.playQueue.getValue();
    }

    @Override // android.view.View
    public void onAttachedToWindow() {
        // A fresh BannerTouchListener is set on every attach, and detach removes it.
        setOnTouchListener(new BannerTouchListener());
        super.onAttachedToWindow();
    }

    @Override // android.view.View
    public void onDetachedFromWindow() {
        this.playing = false;
        resetView();
        get_playQueue().clear();
        this.currentData = null;
        setOnTouchListener(null);
        // The enter animator is cancelled first. Cancelling a running animator also delivers
        // onAnimationEnd, so the enter's mode 0 listener may create and start the exit animator,
        // which the next lines then cancel. Because the queue was already cleared, the exit's mode
        // 2 end finds nothing to play.
        Animator enterAnim = get_enterAnim();
        if (enterAnim != null) {
            enterAnim.cancel();
        }
        set_enterAnim(null);
        Animator exitAnim = get_exitAnim();
        if (exitAnim != null) {
            exitAnim.cancel();
        }
        set_exitAnim(null);
        super.onDetachedFromWindow();
    }

    /**
     * A null head only resets the view. If canPlay has turned false, the whole remaining queue is
     * dropped.
     */
    public final void playNext() {
        if (this.playing || get_playQueue().isEmpty()) {
            return;
        }
        Object next = get_playQueue().remove(0);
        this.currentData = next;
        if (next == null) {
            this.playing = false;
            resetView();
            return;
        }
        if (!canPlay()) {
            this.currentData = null;
            this.playing = false;
            get_playQueue().clear();
            resetView();
            return;
        }
        this.playing = true;
        bindData(next);
        if (get_enterAnim() == null) {
            ObjectAnimator animator = null;
            // A custom animator gets none of the listeners added below. The subclass's own
            // listeners must therefore show the view, start the exit and advance the queue.
            if (createCustomEnterAnim() != null) {
                animator = createCustomEnterAnim();
            } else {
                Context context = getContext();
                Dimens dimens = Dimens.INSTANCE;
                // The start offset mirrors the exit. In right-to-left layouts the view enters from
                // the left (negative screen width), and otherwise from the right, ending at 0.
                animator = ObjectAnimator.ofFloat(this, "translationX", (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) ? -dimens.getScreenWidth() : dimens.getScreenWidth(), 0.0f);
                animator.addListener(new LuckyAnimatorListener(this, 1));
                // Mode 1 shows the view when the slide starts, and mode 0 schedules the exit when
                // it ends.
                animator.addListener(new LuckyAnimatorListener(this, 0));
                animator.setDuration(500L);
            }
            set_enterAnim(animator);
        }
        ObjectAnimator enterAnim = get_enterAnim();
        if (enterAnim == null) {
            return;
        }
        enterAnim.start();
    }

    public final void set_currentData(Object currentData) {
        this.currentData = currentData;
    }

    public void set_enterAnim(ObjectAnimator objectAnimator) {
        this.enterAnim = objectAnimator;
    }

    public void set_exitAnim(ObjectAnimator objectAnimator) {
        this.exitAnim = objectAnimator;
    }

    public final void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public final void set_showAnimTime(long showAnimTime) {
        this.showAnimTime = showAnimTime;
    }

    /**
     * Items that are null, or that arrive while canPlay is false, are dropped rather than queued.
     */
    public final void setupSvgAView(Object data) {
        if (canPlay() && data != null) {
            get_playQueue().add(data);
            playNext();
        }
    }
}
