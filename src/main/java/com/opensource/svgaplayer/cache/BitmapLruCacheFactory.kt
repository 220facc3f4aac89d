/*
 * Builds a BitmapLruCache whose capacity is read from owner.maxSize at call time.
 */
package com.opensource.svgaplayer.cache

internal class BitmapLruCacheFactory(private val owner: SVGABitmapCache) : () -> BitmapLruCache {
    override fun invoke(): BitmapLruCache {
        return BitmapLruCache(owner.maxSize)
    }
}
