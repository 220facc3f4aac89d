// Stand-in for SVGAPlayer (com.opensource.svgaplayer.cache): the memory cache of loaded
// animations. Its size is set before first use (setMaxSize); `level` 14 picks the large size.
package com.opensource.svgaplayer.cache

class SVGAMemoryCache(val maxSize: Int) {

    val cache: MemoryLruCache by lazy(MemoryLruCacheFactory(this))

    companion object {
        @JvmStatic
        var level = 0

        @JvmStatic
        var defaultSize = 8

        @JvmStatic
        val manager: SVGAMemoryCache by lazy(SVGAMemoryCacheInitializer)

        @JvmStatic
        fun setMaxSize(size: Int) {
            defaultSize = size
        }
    }
}
