package com.elronor.wego_frame.widget.gift.effct.packet;

import android.animation.TimeInterpolator;

/**
 * Piecewise linear timing: a fast start, a slow middle section and a fast end.
 */
public final class PacketEaseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float input) {
        if (input < 0.1f) {
            return input * 4.71f;
        }
        // The pieces join without jumps: 0.471 at input 0.1 from both sides, 0.541 at 0.8 from
        // both sides; input 1.0 yields 1.271.
        if (input < 0.8f) {
            return (((input - 0.1f) * 0.1f) + 0.47100002f);
        }
        return 0.541f + ((input - 0.8f) * 3.65f);
    }
}
