/*
 * onFilter returns MediaFormatKit.isGifOrWebp for the media's path, inverted when isDisplayGif is
 * true.
 */
package com.elronor.wego_component.dialogX.album

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.pictureselector.MediaFormatKit

class GifDisplayFilter(private val isDisplayGif: Boolean):OnQueryFilterListener {
    override fun onFilter(media: LocalMedia): Boolean {
        // realPath is preferred; availablePath is used only when realPath is null.
        val realPath = media.realPath ?: media.availablePath
        return if (isDisplayGif) !MediaFormatKit.isGifOrWebp(realPath) else MediaFormatKit.isGifOrWebp(realPath)
    }
}
