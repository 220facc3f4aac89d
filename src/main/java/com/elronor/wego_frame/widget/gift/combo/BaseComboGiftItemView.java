/*
 * Base row for one combo gift, shared by the plain and relationship variants, which supply the
 * data binding, view clearing and the view that pulses. The scale, enter and exit animations are
 * built lazily and shared by every later call. setComboGiftInfo binds a model, stamps its start
 * time, marks it LOADING and pulses the combo view. playExitAnim runs a caller callback once the
 * exit animation ends.
 */
package com.elronor.wego_frame.widget.gift.combo;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elronor.wego_core.gift.bean.BaseComboGiftUIModel;
import com.elronor.wego_core.gift.bean.GiftAnim;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

public abstract class BaseComboGiftItemView extends ConstraintLayout {
    public final Lazy scaleAnim;

    @Nullable
    public BaseComboGiftUIModel comboGiftInfo;

    // 进入/退出动画，首次使用时创建
    public final Lazy enterAnim;

    public final Lazy exitAnim;

    /**
     * The enter animation is started at the end of this constructor, so it begins before a
     * subclass constructor inflates its layout.
     */
    public BaseComboGiftItemView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // LazyThreadSafetyMode.NONE adds no locking, so these animations must only be read from
        // one thread, in practice the UI thread.
        scaleAnim = LazyKt.lazy(LazyThreadSafetyMode.NONE, BaseComboGiftItemViewScaleAnim.INSTANCE);
        enterAnim = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BaseComboGiftItemViewEnterAnim(context, this));
        exitAnim = LazyKt.lazy(LazyThreadSafetyMode.NONE, new BaseComboGiftItemViewExitAnim(context, this));
        get_enterAnim().start();
    }

    private ScaleAnimation getScaleAnim() {
        return (ScaleAnimation) scaleAnim.getValue();
    }

    private ObjectAnimator get_enterAnim() {
        return (ObjectAnimator) enterAnim.getValue();
    }

    private ObjectAnimator get_exitAnim() {
        return (ObjectAnimator) exitAnim.getValue();
    }

    /**
     * A null model is stored and the method returns early, with no binding, timestamp or
     * animation. Otherwise bindData runs first, and only then are the start time and LOADING state
     * written onto the model.
     */
    public final void setComboGiftInfo(@Nullable BaseComboGiftUIModel comboGiftInfo) {
        this.comboGiftInfo = comboGiftInfo;

        if (comboGiftInfo == null) {
            return;
        }

        bindData(comboGiftInfo);
        comboGiftInfo.setStartTime(System.currentTimeMillis());
        comboGiftInfo.setGiftAnim(GiftAnim.LOADING);
        this.comboGiftInfo = comboGiftInfo;
        playScaleAnim();
    }

    public final BaseComboGiftUIModel getComboGiftInfo() {
        return comboGiftInfo;
    }

    /**
     * Returns Unit when the scale animation was started and null when the subclass reports no
     * combo view, so callers can tell whether anything played.
     */
    public final Unit playScaleAnim() {
        View comboView = getGiftComboView();
        if (comboView != null) {
            comboView.startAnimation(getScaleAnim());
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * 播放进入动画
     */
    public final void playEnterAnim() {
        get_enterAnim().start();
    }

    /**
     * Each call adds a listener that removes itself on end. The callback therefore runs after that
     * run finishes, and the shared animator does not carry listeners into later runs.
     */
    public final void playExitAnim(@Nullable Function0<Unit> callback) {
        ObjectAnimator exitAnim = get_exitAnim();
        exitAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animation.removeListener(this);
                if (callback != null) {
                    callback.invoke();
                }
            }
        });
        exitAnim.start();
    }

    /**
     * Called only with a non-null model; subclasses cast it to their own model type.
     */
    public abstract void bindData(BaseComboGiftUIModel data);

    public abstract void clearViews();

    /**
     * May return null, in which case playScaleAnim skips the pulse.
     */
    public abstract View getGiftComboView();
}
