/*
 * Decodes an image from url at the requested size through UrlBitmapDecoder. When a bitmap comes
 * back, it is also stored as a PNG under MergedHelpers.cacheRoot, named by key, and then returned.
 * The result is null when no URL can be built or nothing is decoded.
 */
package com.opensource.svgaplayer.download

import android.graphics.Bitmap
import com.facebook.appevents.internal.MergedHelpers
import kotlin.jvm.internal.Intrinsics
import app.cache.decode.UrlBitmapDecoder
import java.io.File
import java.io.FileOutputStream
import java.net.URL
import java.net.URLDecoder

fun decodeBitmap(url: String?, reqWidth: Int, reqHeight: Int, key: String): Bitmap? {
    var url = url
    try {
        // A decoding failure here is only printed, and url keeps its raw value.
        url = URLDecoder.decode(url, "UTF-8")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    val obj: URL
    // The string is decoded once more before it is parsed, and a failure at this step returns
    // null.
    obj = try {
        URL(URLDecoder.decode(url, "UTF-8"))
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    val bitmap: Bitmap? = UrlBitmapDecoder.INSTANCE.decodeBitmap(reqWidth, reqHeight, obj)
    if (bitmap != null) {
        if (!Intrinsics.areEqual(MergedHelpers.cacheRoot, "/")) {
            val fPath = MergedHelpers.cacheRoot
            val file = File(fPath)
            if (!file.exists()) file.mkdirs()
        }
        // key is appended to MergedHelpers.cacheRoot with no separator added.
        val filePath = MergedHelpers.cacheRoot + key
        val imageFile = File(filePath)
        if (!imageFile.exists()) imageFile.createNewFile()
        // The stream truncates any earlier file with the same key, and I/O errors while writing
        // are not caught here.
        FileOutputStream(imageFile).use { fos ->
            bitmap.compress(
                Bitmap.CompressFormat.PNG,
                100,
                fos
            )
        }
    }
    return bitmap
}
