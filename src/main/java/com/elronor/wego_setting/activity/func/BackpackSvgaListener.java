/*
 * Keeps background music off while the backpack screen's SVGA animation plays. The enable flag is
 * sent false at frame 0 and true at the end, and the view is hidden when playback finishes.
 */
package com.elronor.wego_setting.activity.func;

import com.elronor.wego_component.event.BGMPlayEvent;
import com.elronor.wego_component.ext.ViewsKt;
import com.elronor.wego_component.svga.SVGACallbackListener;

public final class BackpackSvgaListener extends SVGACallbackListener {

    public final DressUpBackpackActivity activity;

    public BackpackSvgaListener(DressUpBackpackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
        // The activity's binding is read when the callback fires, not at construction.
        var svgaImageView = activity.binding.svgaImageView;
        ViewsKt.setGone(svgaImageView);
        BGMPlayEvent.Companion.sendBGMEnableEvent(true);
    }

    @Override
    public final void onStep(int frame, double percentage) {
        if (frame == 0) {
            BGMPlayEvent.Companion.sendBGMEnableEvent(false);
        } else if (percentage == 1.0d) {
            BGMPlayEvent.Companion.sendBGMEnableEvent(true);
        }
    }
}
