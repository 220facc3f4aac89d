// Stand-in for SVGAPlayer (com.opensource.svgaplayer.coroutine): the dispatcher its background
// work runs on, which the app may replace.
package com.opensource.svgaplayer.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object SVGAInternalDispatchers {
    @JvmStatic
    var dispatcher: CoroutineDispatcher = Dispatchers.IO
}
