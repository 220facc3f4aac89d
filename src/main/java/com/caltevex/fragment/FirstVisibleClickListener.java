/*
 * Handles a tap on an image in the game box fragment. It disables the image, starts a coroutine in
 * a scope taken from the fragment and schedules a delayed action on the same image 500 ms later.
 */
package com.caltevex.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.obdarel.sdk.pri_mini.AppContextHolder;
import com.elronor.wego_component.ext.ViewsKt;

import app.coroutines.Preconditions;
import app.ui.view.DelayedViewAction;

public final class FirstVisibleClickListener implements View.OnClickListener {
    public final AppCompatImageView imageView;
    public final LorradorGameBoxFragment fragment;

    public FirstVisibleClickListener(AppCompatImageView appCompatImageView, LorradorGameBoxFragment lorradorGameBoxFragment) {
        this.imageView = appCompatImageView;
        this.fragment = lorradorGameBoxFragment;
    }

    @Override
    public final void onClick(View view) {
        // The view is disabled before the coroutine starts, so its changed state covers the whole
        // half-second window.
        ViewsKt.disabled(this.imageView);
        // The block runs in a scope obtained from the fragment, not from the view.
        Preconditions.launch(AppContextHolder.lifecycleScope(this.fragment), null, null, new LorradorGameBoxFragment$onVisibleFirst$6$1(null), 3);
        AppCompatImageView appCompatImageView = this.imageView;
        // Handed back to the disabled view after half a second.
        appCompatImageView.postDelayed(new DelayedViewAction(appCompatImageView, 1), 500L);
    }
}
