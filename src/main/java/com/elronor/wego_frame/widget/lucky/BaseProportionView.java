/*
 * Frame view that owns a scale animation, built lazily by BaseProportionViewScaleAnimProvider, and
 * an animating flag set through setAnim. Subclasses fill the content from a LuckyGiftInfo.
 * Detaching clears the background, any running view animation and the scale animation.
 */
package com.elronor.wego_frame.widget.lucky;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import com.elronor.wego_core.im.bean.luckygift.LuckyGiftInfo;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class BaseProportionView extends FrameLayout {
    /**
     * LuckyViewAnimationListener sets this true when an animation starts and false when it ends.
     */
    public boolean animating;
    public final Lazy scaleAnim;

    public abstract void setupLuckyGiftView(LuckyGiftInfo luckyGiftInfo);

    public final ScaleAnimation getScaleAnim() {
        return (ScaleAnimation) this.scaleAnim.getValue();
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        // Resource id 0 removes the background drawable.
        setBackgroundResource(0);
        clearAnimation();
        getScaleAnim().cancel();
        super.onDetachedFromWindow();
    }

    public final void setAnim(boolean anim) {
        this.animating = anim;
    }

    public final void setQuickAnim(boolean quick) {
    }

    public BaseProportionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.scaleAnim = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BaseProportionViewScaleAnimProvider(this));
    }
}
