/*
 * Builds a MemoryLruCache whose capacity is read from owner.maxSize at call time.
 */
package com.opensource.svgaplayer.cache

internal class MemoryLruCacheFactory(private val owner: SVGAMemoryCache) : () -> MemoryLruCache {
    override fun invoke(): MemoryLruCache {
        return MemoryLruCache(owner.maxSize)
    }
}
