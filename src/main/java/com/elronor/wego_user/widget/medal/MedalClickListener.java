/*
 * Click handler for the medal selector's previous, next and confirm actions, chosen by kind 0, 1
 * and any other value. Each tap disables the tapped view and performs its action. It then posts a
 * DelayedEnableRunnable that re-enables the view 500 ms later, which blocks repeat taps in that
 * window.
 */
package com.elronor.wego_user.widget.medal;

import android.view.View;

import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_user.fragment.DelayedEnableRunnable;

public final class MedalClickListener implements View.OnClickListener {
    public final int kind;
    public final View view;
    public final MedalSelectView host;

    public MedalClickListener(View view, MedalSelectView medalSelectView, int kind) {
        this.kind = kind;
        this.view = view;
        this.host = medalSelectView;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        MedalSelectView medalSelectView = this.host;
        View view = this.view;
        switch (kind) {
            case 0: {
                ViewsKt.disabled(view);
                MedalDelegate delegate = medalSelectView.getDelegate();
                // With no delegate set, a previous or next tap does nothing, but the view is still
                // disabled and then re-enabled.
                if (delegate != null) {
                    delegate.onPreviousTapped();
                }
                view.postDelayed(new DelayedEnableRunnable(view, 5), 500L);
                return;
            }
            case 1: {
                ViewsKt.disabled(view);
                MedalDelegate delegate = medalSelectView.getDelegate();
                if (delegate != null) {
                    delegate.onNextTapped();
                }
                view.postDelayed(new DelayedEnableRunnable(view, 6), 500L);
                return;
            }
            default: {
                ViewsKt.disabled(view);
                // The confirm branch calls the host view itself, not the delegate.
                medalSelectView.confirmMedals();
                view.postDelayed(new DelayedEnableRunnable(view, 7), 500L);
                return;
            }
        }
    }
}
