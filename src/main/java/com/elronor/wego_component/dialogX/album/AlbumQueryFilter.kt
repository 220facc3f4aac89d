/*
 * Returns true for items that are not GIF or WebP when isDisplayGif is set, and true only for GIF
 * or WebP items otherwise, checking realPath or availablePath when realPath is null.
 */
package com.elronor.wego_component.dialogX.album

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.pictureselector.MediaFormatKit

/**
 * 过滤图片
 */
internal class AlbumQueryFilter(private val isDisplayGif: Boolean) : OnQueryFilterListener {
    override fun onFilter(item: LocalMedia): Boolean {
        val path = item.realPath ?: item.availablePath
        return if (isDisplayGif) {
            !MediaFormatKit.isGifOrWebp(path)
        } else {
            MediaFormatKit.isGifOrWebp(path)
        }
    }
}
