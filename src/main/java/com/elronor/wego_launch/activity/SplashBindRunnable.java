/*
 * When run, attaches a click listener to one view of the splash screen's binding, chosen by the
 * mode given at construction. Both branches read the activity's binding field and throw if it is
 * unset. Each then hands the view and activity to SplashClickListener. Mode 0 here becomes
 * listener mode 0, and any other value becomes mode 1, which decides what a tap does.
 */
package com.elronor.wego_launch.activity;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import databinding.ActivitySplashBinding;

public final class SplashBindRunnable implements Runnable {
    public final int mode;
    public final SplashActivity activity;

    /**
     * The mode is fixed at construction; callers pick 0 for the content view or any other value
     * for the skip view.
     */
    public SplashBindRunnable(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    // Mode 0 wires the splash content view, any other mode the skip view.
    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                SplashActivity splashActivity = this.activity;
                int initialState = SplashActivity.INITIAL_STATE;
                ActivitySplashBinding activitySplashBinding = splashActivity.ui;
                // With no binding, "_binding" is passed to throwUninitializedPropertyAccessException; if that returns, `throw null`
                // raises a NullPointerException.
                if (activitySplashBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                View view = activitySplashBinding.splashView;
                // A binding without this view leaves it with no listener and returns without
                // error.
                if (view != null) {
                    view.setOnClickListener(new SplashClickListener(view, splashActivity, 0));
                    return;
                }
                return;
            }
            default: {
                SplashActivity splashActivity = this.activity;
                int initialState = SplashActivity.INITIAL_STATE;
                ActivitySplashBinding activitySplashBinding = splashActivity.ui;
                if (activitySplashBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                // As in the content branch, a missing skip view is skipped without error.
                View view = activitySplashBinding.skipView;
                if (view != null) {
                    // Listener mode 1 makes a tap on this view skip ahead instead of opening a
                    // link.
                    view.setOnClickListener(new SplashClickListener(view, splashActivity, 1));
                    return;
                }
            }
        }
    }
}
