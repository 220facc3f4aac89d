/*
 * Draws a two-ring pulse centred in the view, one animation step per onDraw while running. start
 * clears queued callbacks, zeroes elapsedTime and invalidates. Each running draw paints both rings
 * for the current elapsedTime, adds 40 to it and posts a delayed callback built with this view.
 * Once elapsedTime reaches 2000 the pulse stops itself. The handler, paint and draw filter are
 * created lazily without locking.
 */
package com.qualerix.androidx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import app.dispatch.ButtonClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class MicroWaveView extends View {

    public static final int DEFAULT_INDEX = 0;

    public final Lazy lazyDelayHandler;
    public final Lazy lazyPaint;
    public final Lazy lazyPaintFlagsDrawFilter;

    public boolean isRunning;
    public int waveColor;

    public long elapsedTime;

    public MicroWaveView(final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        lazyDelayHandler = LazyKt.lazy(LazyThreadSafetyMode.NONE, MainHandlerProvider.INSTANCE);
        lazyPaint = LazyKt.lazy(LazyThreadSafetyMode.NONE, PaintProvider.INSTANCE);
        lazyPaintFlagsDrawFilter = LazyKt.lazy(LazyThreadSafetyMode.NONE, PaintFlagsDrawFilterProvider.INSTANCE);
        waveColor = 0xffff9999;
        // Only the first entry of waveColorAttrs is read; if the layout leaves it unset, the
        // opaque default above stays.
        final TypedArray attrsArray = context.obtainStyledAttributes(attributeSet, StyleableAttrs.waveColorAttrs);
        waveColor = attrsArray.getColor(DEFAULT_INDEX, waveColor);
        getPaint().setColor(waveColor);
        attrsArray.recycle();
    }

    private Handler getDelayHandler() {
        return (Handler) lazyDelayHandler.getValue();
    }

    private Paint getPaint() {
        return (Paint) lazyPaint.getValue();
    }

    private PaintFlagsDrawFilter getPaintFlagsDrawFilter() {
        return (PaintFlagsDrawFilter) lazyPaintFlagsDrawFilter.getValue();
    }

    public final void start() {
        if (isRunning)
            return;

        isRunning = true;
        elapsedTime = 0L;
        // Drops any callback still queued from an earlier run before the first frame is requested.
        getDelayHandler().removeCallbacksAndMessages(null);
        invalidate();
    }

    public final void stop() {
        if (!isRunning)
            return;

        isRunning = false;
        getDelayHandler().removeCallbacksAndMessages(null);
        invalidate();
    }

    /** An emptied seat: the pulse stops and its counted time starts again from 0. */
    public final void reset() {
        stop();
        elapsedTime = 0L;
    }

    public final int getWaveColor() {
        return waveColor;
    }

    @Override
    public final void onDetachedFromWindow() {
        getDelayHandler().removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        canvas.setDrawFilter(getPaintFlagsDrawFilter());
        // The counter grows by 40 per drawn frame, so 2000 means 50 frames rather than a fixed
        // span of wall time.
        if (elapsedTime >= 2000L)
            isRunning = false;
        if (isRunning) {
            getPaint().setColor(waveColor);
            // The width is halved as an integer before becoming a float: a width of 210 gives maxR
            // 100 and a starting radius of about 66.67.
            final float maxR = getWidth() / 2 - 5;
            float r = maxR / 1.5f;
            final long time = elapsedTime;
            int ea;
            // Outer ring: grows and fades out between 100 and 1200 ms
            if (100L <= time && time <= 1200L) {
                final float rippleWidth = maxR - r;
                if (time <= 1150L) {
                    // The radius grows linearly from r toward maxR: at 600 with maxR 100 it is
                    // 33.33 / 1150 * 600 + 66.67, about 84.06.
                    r = rippleWidth / 1150 * time + r;
                } else {
                    r = maxR;
                }
                if (time <= 1130L) {
                    ea = (int) (153 - (time - 100) * 0.09026549F);
                } else {
                    final long fadeAlpha = 51;
                    // Long arithmetic fades 51 down to 0 over 70 ms: at 1160 it is 51 - 1530 / 70
                    // = 30, and at 1200 it is 0.
                    ea = (int) (fadeAlpha - (time - 1130) * fadeAlpha / 70);
                }
                getPaint().setAlpha(ea);
                canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, r, getPaint());
            } else {
                ea = 255;
            }
            // Inner ring: drawn during the first 1100 ms
            if (elapsedTime <= 1100L) {
                if (elapsedTime <= 240L) {
                    // Up to 240 the inner ring takes the outer ring's alpha, which is 255 before
                    // 100.
                    getPaint().setAlpha(ea);
                } else if (elapsedTime <= 1100L) {
                    // At 600 this gives 255 - 139.2, cast to 115; at 1100 it reaches zero.
                    getPaint().setAlpha((int) (255 - elapsedTime * 0.232));
                }
                final float endR = maxR / 1.2f;
                // Grows from r, which the outer block may already have enlarged, toward maxR / 1.2
                // over 1100 ms; at 40 with maxR 100 it is about 67.27.
                final float innerR = (endR - r) / 1100 * elapsedTime + r;
                canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, innerR, getPaint());
            }
            elapsedTime += 40L;
            getDelayHandler().postDelayed(new ButtonClickListener(this, 20), 40L);
        } else {
            // Resetting wipes colour and alpha, which is why the running branch sets the wave
            // colour again on every frame.
            getPaint().reset();
            getPaint().setColor(0);
            canvas.drawCircle(getWidth() >> 1, getHeight() >> 1, 0f, getPaint());
        }
    }

    public final void setWaveColor(final int waveColor) {
        // No invalidate here; the new colour appears on the next drawn frame.
        this.waveColor = waveColor;
        getPaint().setColor(waveColor);
    }
}
