package com.elronor.wego_frame.widget.gift.effct.gift

import android.view.View
import com.elronor.wego_core.cache.DemoCacheExtension

/**
 * Taps on the effects container: [kind] 0 the playing effect (taken so that it does not reach the
 * room below), 1 the full-screen icon of the small window, which switches effects to full screen.
 */
class EffectsClickListener(private val view: EffectsContainerView, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        if (kind == 1) {
            EffectsContainerAnim.giftFullScreen = true
            DemoCacheExtension.saveGiftEffectsFullScreen(true)
            view.toggleViewSize(true)
        }
    }
}
