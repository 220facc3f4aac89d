// Stand-in for SVGAPlayer (com.opensource.svgaplayer): SVGAConfig, how an SVGA view loads and
// plays a source: requested size, memory caching, original size, and
// loops (0 repeats forever).
package com.opensource.svgaplayer

data class SVGAConfig(
    val width: Int = 0,
    val height: Int = 0,
    val isCache: Boolean = false,
    val isOriginal: Boolean = false,
    val loops: Int = 0
)
