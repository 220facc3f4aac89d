package com.caltevex.widget.bottom

/**
 * Type of [LorradorGameBottomView]'s delegate. The game screen is the delegate; the bottom bar's
 * click listener casts it back to that screen, so no member is declared here.
 */
interface LorradorGameBottomViewDelegate
