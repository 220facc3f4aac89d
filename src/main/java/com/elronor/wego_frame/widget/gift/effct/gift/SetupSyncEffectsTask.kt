/*
 * Packs a view, effect data and queue size into a () -> Unit that calls setupSyncTake when
 * invoked.
 */
package com.elronor.wego_frame.widget.gift.effct.gift

import gifteffect.GiftEffectInfo

internal class SetupSyncEffectsTask(
    private val view: EffectsContainerView,
    private val data: GiftEffectInfo,
    private val queueSize: Int,
) : () -> Unit {

    override fun invoke() {
        view.setupSyncTake(data, queueSize)
    }

}
