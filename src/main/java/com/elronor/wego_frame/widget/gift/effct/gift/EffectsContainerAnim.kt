package com.elronor.wego_frame.widget.gift.effct.gift

import com.elronor.wego_core.cache.DemoCacheExtension

/**
 * Whether the room's gift and ride effects play full screen. The flag starts from the stored
 * setting; the room function sheet and the gift view's confirm dialog flip it and save it with
 * DemoCacheExtension.saveGiftEffectsFullScreen.
 */
object EffectsContainerAnim {
    @JvmStatic
    var giftFullScreen: Boolean = DemoCacheExtension.readGiftEffectsFullScreen()
}
