// Stand-in for SVGAPlayer (com.opensource.svgaplayer.cache): the memory cache of downloaded
// bitmaps. `level` 14 picks the large size.
package com.opensource.svgaplayer.cache

class SVGABitmapCache(val maxSize: Int) {

    val cache: BitmapLruCache by lazy(BitmapLruCacheFactory(this))

    companion object {
        @JvmStatic
        var level = 0

        @JvmStatic
        var largeSize = 32
    }
}
