/*
 * Runnable that calls ViewsKt.enabled on the stored view whenever it runs.
 */
package com.elronor.wego_user.activity.medal;

import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;

public final class DelayedViewEnabler implements Runnable {
    public final int mode;
    public final View view;

    public DelayedViewEnabler(View view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {

        // Every mode, listed or not, ends in the same call, so mode does not change the outcome.
        switch (mode) {
            case 19:
            case 21:
            case 25:
            case 26: {
                ViewsKt.enabled(view);
                return;
            }
            default: {
                ViewsKt.enabled(view);
                return;
            }
        }
    }
}
