/*
 * Drives three countdown displays from one CountDownTimer subclass, choosing behaviour by the kind
 * fixed in each constructor and casting owner to the matching view or fragment. Each tick writes
 * the remaining time into the owner's binding. On finish, kind 0 hides the combo view and clears
 * the combo gift state, kind 1 hides the red packet timer and starts a looping shake unless the
 * packet was already grabbed, and kind 2 does nothing. The caller starts and cancels the timer,
 * and ticks and finish arrive through CountDownTimer's callbacks.
 */
package app.ui.countdown;

import app.clicklisteners.ArouterNavigator;
import app.databinding2.RankingChildBinding;
import app.binding2.RedPacketFloatBinding;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.os.CountDownTimer;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualerix.library_utils.log.LogUtil;
import kotlin.jvm.internal.Intrinsics;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.widget.rlt.RtlImageView;
import com.elronor.wego_core.gift.core.ComboGiftManager;
import com.elronor.wego_core.kit.TimeKit;
import com.elronor.wego_core.redpacket.RedPackageInfo;
import com.elronor.wego_frame.widget.combo.ComboView;
import com.elronor.wego_frame.widget.redpacket.RoomLuckyRedPacketView;
import com.elronor.wego_user.fragment.ranking.RankingChildFragment;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ViewCountDownTimer extends CountDownTimer {
    /** 0: combo view, 1: lucky red packet view, 2: ranking fragment countdown. */
    public final int kind;
    /**
     * Held as Object and cast in onTick and onFinish by kind, so it must be the type that the
     * chosen constructor stores.
     */
    public final Object owner;

    /**
     * Ranking countdown, ticking once per second for millisInFuture.
     */
    public ViewCountDownTimer(long millisInFuture, RankingChildFragment rankingChildFragment) {
        super(millisInFuture, 1000L);
        this.kind = 2;
        this.owner = rankingChildFragment;
    }

    /**
     * Red packet cooldown, ticking once per second for millisInFuture.
     */
    public ViewCountDownTimer(RoomLuckyRedPacketView roomLuckyRedPacketView, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.kind = 1;
        this.owner = roomLuckyRedPacketView;
    }

    /**
     * The combo timer has a fixed length of 5000 ms and ticks every 100 ms, so the displayed value
     * counts down in tenths of a second.
     */
    public ViewCountDownTimer(ComboView comboView) {
        super(5000L, 100L);
        this.kind = 0;
        this.owner = comboView;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        String format;
        switch (kind) {
            case 0:
                TextView textView = ((ComboView) owner).binding.comboTimeText;
                // Remaining time in tenths of a second, zero-padded to two digits: 4300 ms shows
                // 43 and 700 ms shows 07.
                format = String.format(Locale.US, "%02d", Arrays.copyOf(new Object[]{Long.valueOf(millisUntilFinished / 100)}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                textView.setText(format);
                return;
            case 1:
                RoomLuckyRedPacketView roomLuckyRedPacketView = (RoomLuckyRedPacketView) owner;
                // Stores whole seconds, truncated so that 65400 ms gives 65, and marks the
                // cooldown active on every tick. onFinish clears the flag again.
                roomLuckyRedPacketView.cooldownSeconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                roomLuckyRedPacketView.cooldownActive = true;
                RedPacketFloatBinding redPacketFloatBinding = roomLuckyRedPacketView.binding;
                // Shown on every tick because onFinish hides the same text view.
                ViewsKt.setVisible(redPacketFloatBinding.redPacketTimeTextView);
                TextView textView2 = redPacketFloatBinding.redPacketTimeTextView;
                // Uses the same truncated seconds value as cooldownSeconds, rendered by
                // TimeKit.secToTime.
                String secToTime = TimeKit.secToTime(millisUntilFinished / 1000);
                textView2.setText(secToTime);
                return;
            default:
                // Builds a label from the prefix and the remaining time rendered by
                // TimeKit.millis2String, then passes it through String.format with no arguments.
                String formatSpec = ArouterNavigator.formatSpec("DHMS: ", TimeKit.millis2String(millisUntilFinished));
                format = String.format(Locale.US, formatSpec, Arrays.copyOf(new Object[0], 0));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                RankingChildBinding binding = ((RankingChildFragment) owner)._binding;
                // The fragment's binding must still be set while the timer runs. A tick after it
                // becomes null throws UninitializedPropertyAccessException instead of updating the
                // text.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_binding");
                    throw null;
                }
                binding.countDownText.setText(format);
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        switch (kind) {
            case 0:
                ComboView comboView = (ComboView) owner;
                comboView.getClass();
                // Once the 5 s window ends, this hides the combo view, cancels its auto-hide task
                // and clears the shared ComboGiftManager state.
                ViewsKt.setGone(comboView);
                comboView.autoHideTask.cancel();
                ComboGiftManager.INSTANCE.clear();
                return;
            case 1:
                RoomLuckyRedPacketView roomLuckyRedPacketView = (RoomLuckyRedPacketView) owner;
                // Clears the cooldown flag that each tick sets, then hides the countdown text.
                roomLuckyRedPacketView.cooldownActive = false;
                LogUtil.d("RoomLuckyRedPacketView", "finishCountDown: " + roomLuckyRedPacketView.redPackageInfo);
                RedPacketFloatBinding redPacketFloatBinding = roomLuckyRedPacketView.binding;
                ViewsKt.setGone(redPacketFloatBinding.redPacketTimeTextView);
                // Cancels whatever timer the view holds in countDownTimer. The cancel is skipped
                // when that field is null.
                CountDownTimer countDownTimer = roomLuckyRedPacketView.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                RedPackageInfo redPackageInfo = roomLuckyRedPacketView.redPackageInfo;
                // Shakes only when redPackageInfo is null or its hadGrab is not TRUE. A grabbed
                // packet leaves the image still.
                if (!Intrinsics.areEqual(redPackageInfo != null ? redPackageInfo.getHadGrab() : null, Boolean.TRUE)) {
                    // The animator is built once and cached in shakeAnimator, so later finishes
                    // reuse it.
                    if (roomLuckyRedPacketView.shakeAnimator == null) {
                        RtlImageView rtlImageView = redPacketFloatBinding.redPacketImageView;
                        Intrinsics.checkNotNullExpressionValue(rtlImageView, "imageRedPacketFloatView");
                        // Over 2500 ms the image shrinks to 0.9 scale from 250 to 500 ms, holds
                        // 1.1 from 750 to 2250 ms and returns to 1.0. Rotation holds -15 degrees
                        // from 250 to 500 ms, then flips sign every 250 ms step and ends at 0.
                        PropertyValuesHolder propertyValuesHolderOfKeyframe = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_X, Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f));
                        Intrinsics.checkNotNullExpressionValue(propertyValuesHolderOfKeyframe, "ofKeyframe(...)");
                        PropertyValuesHolder propertyValuesHolderOfKeyframe2 = PropertyValuesHolder.ofKeyframe(FrameLayout.SCALE_Y, Keyframe.ofFloat(0.0f, 1.0f), Keyframe.ofFloat(0.1f, 0.9f), Keyframe.ofFloat(0.2f, 0.9f), Keyframe.ofFloat(0.3f, 1.1f), Keyframe.ofFloat(0.4f, 1.1f), Keyframe.ofFloat(0.5f, 1.1f), Keyframe.ofFloat(0.6f, 1.1f), Keyframe.ofFloat(0.7f, 1.1f), Keyframe.ofFloat(0.8f, 1.1f), Keyframe.ofFloat(0.9f, 1.1f), Keyframe.ofFloat(1.0f, 1.0f));
                        Intrinsics.checkNotNullExpressionValue(propertyValuesHolderOfKeyframe2, "ofKeyframe(...)");
                        PropertyValuesHolder propertyValuesHolderOfKeyframe3 = PropertyValuesHolder.ofKeyframe(FrameLayout.ROTATION, Keyframe.ofFloat(0.0f, 0.0f), Keyframe.ofFloat(0.1f, -15.0f), Keyframe.ofFloat(0.2f, -15.0f), Keyframe.ofFloat(0.3f, 15.0f), Keyframe.ofFloat(0.4f, -15.0f), Keyframe.ofFloat(0.5f, 15.0f), Keyframe.ofFloat(0.6f, -15.0f), Keyframe.ofFloat(0.7f, 15.0f), Keyframe.ofFloat(0.8f, -15.0f), Keyframe.ofFloat(0.9f, 15.0f), Keyframe.ofFloat(1.0f, 0.0f));
                        Intrinsics.checkNotNullExpressionValue(propertyValuesHolderOfKeyframe3, "ofKeyframe(...)");
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(rtlImageView, propertyValuesHolderOfKeyframe, propertyValuesHolderOfKeyframe2, propertyValuesHolderOfKeyframe3).setDuration(2500L);
                        Intrinsics.checkNotNullExpressionValue(animator, "setDuration(...)");
                        roomLuckyRedPacketView.shakeAnimator = animator;
                    }
                    ValueAnimator valueAnimator = roomLuckyRedPacketView.shakeAnimator;
                    if (valueAnimator != null) {
                        // Repeats without end, so the shake keeps running until the animator is
                        // cancelled or ended.
                        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    }
                    ObjectAnimator objectAnimator = roomLuckyRedPacketView.shakeAnimator;
                    if (objectAnimator != null) {
                        objectAnimator.start();
                        return;
                    }
                    return;
                }
                return;
            // Kind 2 has no finish action, so the last tick's text stays on screen.
            default:
                return;
        }
    }
}
