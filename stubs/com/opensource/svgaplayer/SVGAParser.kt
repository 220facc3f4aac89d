// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the shared parser the app creates at start.
// SVGA files are not decoded here (SVGAImageView plays a placeholder), so it only keeps the
// application context.
package com.opensource.svgaplayer

import android.content.Context

class SVGAParser(context: Context) {
    val context: Context = context.applicationContext ?: context

    companion object {
        @JvmStatic
        var instance: SVGAParser? = null
    }
}
