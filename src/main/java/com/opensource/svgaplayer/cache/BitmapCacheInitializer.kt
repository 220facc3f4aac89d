package com.opensource.svgaplayer.cache

internal object BitmapCacheInitializer : () -> SVGABitmapCache {
    override fun invoke(): SVGABitmapCache =
        SVGABitmapCache(
            // The companion's level decides which of the two cache sizes is used
            when (SVGABitmapCache.Companion.level) {
                // Only level 14 picks largeSize; every other level, including unset ones, gets
                // SVGAMemoryCache.defaultSize.
                14 -> SVGABitmapCache.largeSize
                else -> SVGAMemoryCache.defaultSize
            }
        )
}
