// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the texts and images an SVGA animation
// shows in its named slots.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.text.StaticLayout

class SVGADynamicEntity {
    private val dynamicTexts = HashMap<String, StaticLayout>()
    private val dynamicImages = HashMap<String, Bitmap>()
    private val dynamicImageUrls = HashMap<String, String>()

    fun setDynamicText(layout: StaticLayout, forKey: String) {
        dynamicTexts[forKey] = layout
    }

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImages[forKey] = bitmap
    }

    fun setDynamicImage(url: String, forKey: String) {
        dynamicImageUrls[forKey] = url
    }
}
