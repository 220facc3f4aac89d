/*
 * Names the two kinds of cached SVGA entries: ZIP and FILE.
 */
package com.opensource.svgaplayer.cache

class SVGAFileCache {
    enum class Type {
        ZIP, FILE
    }
}
