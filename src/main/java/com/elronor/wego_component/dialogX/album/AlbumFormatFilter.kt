/*
 * Returns true or false for each album item depending on whether its path is GIF/WebP, as
 * MediaFormatKit.isGifOrWebp judges it, with isDisplayGif choosing which side gets true.
 */
package com.elronor.wego_component.dialogX.album

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.pictureselector.MediaFormatKit

class AlbumFormatFilter(private val isDisplayGif: Boolean) : OnQueryFilterListener {
    override fun onFilter(media: LocalMedia): Boolean {
        val mimeType = media.realPath ?: media.availablePath
        // With isDisplayGif set, only non-GIF/WebP paths return true; otherwise only GIF/WebP
        // paths do.
        return if (isDisplayGif) !MediaFormatKit.isGifOrWebp(mimeType) else MediaFormatKit.isGifOrWebp(mimeType)
    }
}
