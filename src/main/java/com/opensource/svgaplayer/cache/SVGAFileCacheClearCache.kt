/*
 * Empties the directory returned by MergedHelpers.ensureCacheRoot, then logs completion only when
 * BitmapDecoder.logEnabled is set.
 */
package com.opensource.svgaplayer.cache

import com.facebook.appevents.internal.MergedHelpers
import app.facebook.profile.BitmapDecoder

fun clearSvgaCache() {
    MergedHelpers.clearDir(MergedHelpers.ensureCacheRoot())
    if (BitmapDecoder.logEnabled) {
        BitmapDecoder.logger?.info("SVGACache", "Clear svga cache done!")
    }
}
