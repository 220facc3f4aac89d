/*
 * Serves as a PictureSelector query filter on GIF/WebP status. It reads each item's path from
 * realPath, falling back to availablePath when that is null. With isDisplayGif it returns true for
 * paths that are not GIF/WebP; without it, it returns true only for GIF/WebP paths.
 */
package com.elronor.wego_component.dialogX.album

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.pictureselector.MediaFormatKit

internal class GifFilter(private val isDisplayGif: Boolean) : OnQueryFilterListener {
    override fun onFilter(media: LocalMedia): Boolean {
        val mimeType = media.realPath ?: media.availablePath
        return if (isDisplayGif) !MediaFormatKit.isGifOrWebp(mimeType) else MediaFormatKit.isGifOrWebp(mimeType)
    }
}
