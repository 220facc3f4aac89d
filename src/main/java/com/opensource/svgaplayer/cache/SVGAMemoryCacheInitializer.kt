package com.opensource.svgaplayer.cache

internal object SVGAMemoryCacheInitializer : () -> SVGAMemoryCache {
    override fun invoke(): SVGAMemoryCache =
        SVGAMemoryCache(
            // The companion's level decides which of the two cache sizes is used
            when (SVGAMemoryCache.Companion.level) {
                // At level 14 this memory cache takes SVGABitmapCache.largeSize, the same value
                // the bitmap cache uses.
                14 -> SVGABitmapCache.largeSize
                else -> SVGAMemoryCache.defaultSize
            }
        )
}
