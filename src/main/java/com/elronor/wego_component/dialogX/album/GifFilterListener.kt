/*
 * Query filter for the selector's album list that, depending on displayGif, keeps only GIF/WebP
 * items or hides them.
 */
package com.elronor.wego_component.dialogX.album

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnQueryFilterListener
import com.elronor.wego_component.pictureselector.MediaFormatKit

/**
 * 按 gif / webp 过滤相册资源
 * @property displayGif Boolean
 */
class GifFilterListener(
    private val displayGif: Boolean
) : OnQueryFilterListener {
    override fun onFilter(media: LocalMedia): Boolean {
        // Falls back to availablePath when realPath is null, so the format check always gets a
        // path to test.
        val realPath = media.realPath ?: media.availablePath
        /**
         * 返回 true 表示从列表中过滤掉该资源
         */
        return if (displayGif) {
            // A return value of true drops the item, so with displayGif set every item that is not
            // GIF or WebP is removed.
            !MediaFormatKit.isGifOrWebp(realPath)
        } else {
            MediaFormatKit.isGifOrWebp(realPath)
        }
    }
}
