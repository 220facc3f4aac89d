// Stand-in for SVGAPlayer (com.opensource.svgaplayer.cache): the shared bitmap cache.
package com.opensource.svgaplayer.cache

object BitmapCache {
    @JvmStatic
    val manager: SVGABitmapCache by lazy(BitmapCacheInitializer)

    @JvmStatic
    val instance: SVGABitmapCache get() = manager

    /** Sets the size of the caches made after this call. */
    @JvmStatic
    fun setMaxSize(size: Int) = SVGAMemoryCache.setMaxSize(size)
}
