package com.elronor.wego_frame.widget.gift.effct.gift

/**
 * Host of an [EffectsContainerView] (the [GiftEffectsView] that queues its effects).
 */
interface EffectsDraggableContainerViewDelegate
