/*
 * An empty lambda that does nothing when invoked, for callers needing a no-argument action.
 */
package com.elronor.wego_frame.widget.gift.effct.gift

internal val AnimateSizeCallback: () -> Unit = {}
