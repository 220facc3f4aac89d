/*
 * Decides, for each media entry the gallery query returns, a Boolean based on whether its path is
 * a GIF or WebP and on the isDisplayGif flag.
 */
package com.elronor.wego_netease.activity.session

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.pictureselector.MediaFormatKit

class GifFilter(private val isDisplayGif: Boolean) : OnQueryFilterListener {

    override fun onFilter(media: LocalMedia): Boolean {
        // realPath is preferred, and availablePath is used only when realPath is null.
        val path: String = media.realPath ?: media.availablePath
        // With isDisplayGif false, a path for which isGifOrWebp is true returns true; with
        // isDisplayGif true, the result is inverted.
        return if (isDisplayGif) !MediaFormatKit.isGifOrWebp(path) else MediaFormatKit.isGifOrWebp(path)
    }
}
