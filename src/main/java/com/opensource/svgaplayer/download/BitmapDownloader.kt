/*
 * Returns a bitmap for a url at a requested size. It tries a memory cache of weak references
 * first, then a file named by the hashed key under cacheRoot, then a call to decodeBitmap bounded
 * by a timeout. A url being fetched sits in pendingUrls, so a second caller gets null instead of
 * waiting.
 */
package com.opensource.svgaplayer.download

import android.graphics.Bitmap
import com.facebook.appevents.internal.MergedHelpers
import com.opensource.svgaplayer.cache.BitmapCache
import app.cache.decode.FileBitmapDecoder
import kotlinx.coroutines.withTimeoutOrNull
import app.facebook.profile.BitmapDecoder as BitmapDecodeUtils
import java.io.File
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

object BitmapDownloader {

    // Urls whose download is currently in progress
    @JvmField
    val pendingUrls = ConcurrentLinkedQueue<String>()

    /**
     * Download bitmap from url.
     *
     * Looks in the memory cache and the file cache first; the result is put into the memory cache.
     */
    suspend fun downloadBitmap(url: String, request_width: Int, request_height: Int): Bitmap? {
        // Width and height are part of the key, so one url at 100x100 and at 200x200 gets two
        // separate cache entries and files.
        val key = MergedHelpers.md5(
            "key:{path = " + url + " width = " + request_width + " height = " + request_height + "}"
        )
        // The entry holds a weak reference, so it may be null after collection, and a recycled
        // bitmap is evicted and treated as a miss.
        var cached = BitmapCache.instance.cache.get(key)?.get()
        if (cached != null && cached.isRecycled) {
            BitmapCache.instance.cache.remove(key)
            cached = null
        }
        cached?.let { return it }
        // A cacheRoot of exactly "/" skips directory creation.
        if (MergedHelpers.cacheRoot != "/") File(MergedHelpers.cacheRoot)
            .apply {
                if (!exists()) {
                    mkdirs()
                }
            }
        // The path is joined with no separator, so cacheRoot must end with one.
        File(MergedHelpers.cacheRoot + key)
            .let { file ->
                if (file.exists()) {
                    FileBitmapDecoder.INSTANCE
                        .decodeBitmap(
                            request_width, request_height, file.toString()
                        )
                        ?.let { bitmap ->
                            BitmapCache.instance.cache
                                .put(key, WeakReference(bitmap))
                            return bitmap
                        }
                }
            }
        // pendingUrls holds urls, not keys, so a request for the same url at another size also
        // returns null while the first one runs.
        if (pendingUrls.contains(url)) {
            return null
        }
        val startMessage = "downloadBitmap url = " + url +
                ", reqWidth = " + request_width + ", reqHeight = " + request_height
        if (BitmapDecodeUtils.logEnabled) {
            BitmapDecodeUtils.logger?.debug("BitmapDownloader", startMessage)
        }
        pendingUrls.add(url)
        val bitmap = try {
            // The timeout is in milliseconds, so after 30 s the result is null and nothing is
            // cached.
            withTimeoutOrNull(30000L) {
                decodeBitmap(url, request_width, request_height, key)
            }
        } finally {
            // This runs on success, timeout, exception or cancellation, so the url is always
            // unmarked afterwards.
            pendingUrls.remove(url)
        }
        val resultMessage = "downloadBitmap bitmap = $bitmap"
        if (BitmapDecodeUtils.logEnabled) {
            BitmapDecodeUtils.logger?.debug("BitmapDownloader", resultMessage)
        }
        if (bitmap != null) {
            BitmapCache.instance.cache
                .put(key, WeakReference(bitmap))
        }
        return bitmap
    }
}
