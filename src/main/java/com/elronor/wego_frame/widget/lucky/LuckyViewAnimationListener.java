/*
 * Ties a BaseProportionView's visibility and animating flag to a view Animation: the view is shown
 * and flagged on start, and hidden and unflagged on end.
 */
package com.elronor.wego_frame.widget.lucky;

import android.view.animation.Animation;

import com.elronor.wego_component.ext.ViewsKt;

public final class LuckyViewAnimationListener implements Animation.AnimationListener {
    public final BaseProportionView view;

    public LuckyViewAnimationListener(BaseProportionView baseProportionView) {
        this.view = baseProportionView;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationEnd(Animation animation) {
        // The view stays visible only for as long as the animation runs.
        ViewsKt.setGone(this.view);
        this.view.setAnim(false);
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationRepeat(Animation animation) {
    }

    @Override // android.view.animation.Animation.AnimationListener
    public void onAnimationStart(Animation animation) {
        ViewsKt.setVisible(this.view);
        this.view.setAnim(true);
    }
}
