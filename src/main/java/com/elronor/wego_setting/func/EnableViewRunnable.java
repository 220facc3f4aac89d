/*
 * Re-enables one view when run, so a view disabled after a click can be switched back on later by
 * posting this runnable, for example with View.postDelayed. The type value picks a switch branch,
 * but every branch, including default, makes the same ViewsKt.enabled call, so the result does not
 * depend on type.
 */
package com.elronor.wego_setting.func;

import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;

/**
 * Holds the view and a type code until the runnable runs on whatever thread or queue it was posted
 * to.
 */
public final class EnableViewRunnable implements Runnable {
    /**
     * Branch selector read in run; any int value, including negatives or values above 28, ends in
     * the same enabled call through default.
     */
    public final int type;
    /**
     * View to re-enable; it is not null-checked here, so a null view reaches ViewsKt.enabled as
     * is.
     */
    public final View view;

    /**
     * The parameter order is view first, then type, while fields are assigned type first; the
     * order of assignment has no effect.
     */
    public EnableViewRunnable(View view, int i) {
        this.type = i;
        this.view = view;
    }

    /**
     * Runs the enable call once and returns; running it again simply enables the view again.
     */
    @Override
    public final void run() {
        int i = this.type;
        View view = this.view;
        // Each of the 29 numbered cases and default call ViewsKt.enabled(view), so type 1 from the
        // gift wall edit button and type 3 from its confirm button both re-enable the view the
        // same way.
        switch (i) {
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
