// Stand-in for SVGAPlayer (com.opensource.svgaplayer.cache): loaded animations kept in memory by
// key, at most maxSize of them.
package com.opensource.svgaplayer.cache

import android.util.LruCache
import com.opensource.svgaplayer.SVGAVideoEntity

class MemoryLruCache(maxSize: Int) : LruCache<String, SVGAVideoEntity>(maxSize)
