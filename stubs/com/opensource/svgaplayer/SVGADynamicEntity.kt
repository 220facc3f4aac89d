// Stand-in for SVGAPlayer (com.opensource.svgaplayer): the texts and images an SVGA animation
// shows in its named slots. The view that plays it is told of each change, as SVGAPlayer's
// drawable reads the entity on every frame.
package com.opensource.svgaplayer

import android.graphics.Bitmap
import android.text.StaticLayout

class SVGADynamicEntity {
    private val dynamicTexts = LinkedHashMap<String, StaticLayout>()
    private val dynamicImages = LinkedHashMap<String, Bitmap>()
    private val dynamicImageUrls = HashMap<String, String>()

    /** Called after each slot is filled (the playing view redraws). */
    internal var onChange: (() -> Unit)? = null

    /** The filled slots, pictures before texts, each in the order it was first filled. */
    internal val slots: List<Any> get() = dynamicImages.values + dynamicTexts.values

    fun setDynamicText(layout: StaticLayout, forKey: String) {
        dynamicTexts[forKey] = layout
        onChange?.invoke()
    }

    fun setDynamicImage(bitmap: Bitmap, forKey: String) {
        dynamicImages[forKey] = bitmap
        onChange?.invoke()
    }

    fun setDynamicImage(url: String, forKey: String) {
        dynamicImageUrls[forKey] = url
    }
}
