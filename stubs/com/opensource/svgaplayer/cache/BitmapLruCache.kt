// Stand-in for SVGAPlayer (com.opensource.svgaplayer.cache): downloaded bitmaps kept in memory by
// key, at most maxSize of them.
package com.opensource.svgaplayer.cache

import android.graphics.Bitmap
import android.util.LruCache
import java.lang.ref.WeakReference

class BitmapLruCache(maxSize: Int) : LruCache<String, WeakReference<Bitmap>>(maxSize)
