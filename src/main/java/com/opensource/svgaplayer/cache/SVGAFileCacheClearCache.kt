package com.opensource.svgaplayer.cache

import com.facebook.appevents.internal.d_2
import app.facebook.profile.BitmapDecoder

fun clearSvgaCache() {
    d_2.e(d_2.g())
    // Nothing is logged unless logEnabled is set and logger is non-null.
    if (BitmapDecoder.logEnabled) {
        BitmapDecoder.logger?.info("SVGACache", "Clear svga cache done!")
    }
}
