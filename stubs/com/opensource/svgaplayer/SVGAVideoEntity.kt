// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a loaded animation. Nothing is decoded
// here, so it holds only the source it was loaded from.
package com.opensource.svgaplayer

class SVGAVideoEntity(val source: String)
