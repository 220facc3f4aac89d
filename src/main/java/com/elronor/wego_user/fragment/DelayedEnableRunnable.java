/*
 * Runnable that calls ViewsKt.enabled on one view when it runs. MedalClickListener posts it with a
 * 500 ms delay to reverse its own ViewsKt.disabled call after a tap. The kind number selects a
 * switch branch, but each of the 29 numbered cases and the default make the same call, so any int
 * gives the same result.
 */
package com.elronor.wego_user.fragment;

import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;

public final class DelayedEnableRunnable implements Runnable {
    /**
     * Branch selector; MedalClickListener passes 5, 6 or 7, yet every branch behaves alike.
     */
    public final int kind;
    /**
     * View to act on; the field holds a reference to it until the runnable runs, so the view stays
     * reachable for the whole delay.
     */
    public final View view;

    public DelayedEnableRunnable(View view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    /**
     * When posted with View.postDelayed, this runs on the view's UI thread, which is where view
     * enabling must happen.
     */
    @Override
    public final void run() {
        int kind = this.kind;
        View view = this.view;
        // Any value outside 0 to 28, including negatives, falls to the default branch, which also
        // calls ViewsKt.enabled.
        switch (kind) {
            case 0:
                ViewsKt.enabled(view);
                return;
            case 1:
                ViewsKt.enabled(view);
                return;
            case 2:
                ViewsKt.enabled(view);
                return;
            case 3:
                ViewsKt.enabled(view);
                return;
            case 4:
                ViewsKt.enabled(view);
                return;
            case 5:
                ViewsKt.enabled(view);
                return;
            case 6:
                ViewsKt.enabled(view);
                return;
            case 7:
                ViewsKt.enabled(view);
                return;
            case 8:
                ViewsKt.enabled(view);
                return;
            case 9:
                ViewsKt.enabled(view);
                return;
            case 10:
                ViewsKt.enabled(view);
                return;
            case 11:
                ViewsKt.enabled(view);
                return;
            case 12:
                ViewsKt.enabled(view);
                return;
            case 13:
                ViewsKt.enabled(view);
                return;
            case 14:
                ViewsKt.enabled(view);
                return;
            case 15:
                ViewsKt.enabled(view);
                return;
            case 16:
                ViewsKt.enabled(view);
                return;
            case 17:
                ViewsKt.enabled(view);
                return;
            case 18:
                ViewsKt.enabled(view);
                return;
            case 19:
                ViewsKt.enabled(view);
                return;
            case 20:
                ViewsKt.enabled(view);
                return;
            case 21:
                ViewsKt.enabled(view);
                return;
            case 22:
                ViewsKt.enabled(view);
                return;
            case 23:
                ViewsKt.enabled(view);
                return;
            case 24:
                ViewsKt.enabled(view);
                return;
            case 25:
                ViewsKt.enabled(view);
                return;
            case 26:
                ViewsKt.enabled(view);
                return;
            case 27:
                ViewsKt.enabled(view);
                return;
            case 28:
                ViewsKt.enabled(view);
                return;
            default:
                ViewsKt.enabled(view);
                return;
        }
    }
}
