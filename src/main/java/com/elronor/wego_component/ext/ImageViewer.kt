/*
 * Turns chat image messages and picked pictures into LocalMedia lists for the large-image viewer.
 * For messages, it also finds the index of the tapped message by matching both the compressed and
 * remote URLs, and returns that index with the list.
 */
package com.elronor.wego_component.ext

import com.qualerix.library_utils.log.LogUtil
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_core.im.bean.message.ChatRoomMessage
import com.elronor.wego_core.support.SelectPicModel

/**
 * 大图查看器
 * @param imageMessageList List<ChatRoomMessage>
 * @param chatRoomMessage ChatRoomMessage
 * @return Pair<Int, List<LocalMedia>>
 */
fun selectMessageChannelView2ImageViewerData(
    imageMessageList: List<ChatRoomMessage>,
    chatRoomMessage: ChatRoomMessage
): Pair<Int, List<LocalMedia>> {
    LogUtil.d("selectMessageChannelView2ImageViewerData", "selectMessageChannelView2ImageViewerData: $imageMessageList")

    // Stays 0 when nothing matches. If several messages match, the last index wins, because the
    // loop keeps overwriting it.
    var position = 0

    // A tapped message with no image result gives position 0 and an empty list.
    val imageMsgResult = chatRoomMessage.imageMsgResult ?: return Pair(
        position,
        emptyList()
    )

    // One entry is made per message, so indices line up with imageMessageList. Position is set
    // inside the lambda, which only runs when toMutableList forces the sequence.
    val localMediaList = imageMessageList.asSequence().mapIndexed { index, listItem ->
        val it = listItem.imageMsgResult
        if (it == null) {
            // Messages without an image still get a placeholder entry, so the indices after them
            // do not shift.
            LocalMedia.generateHttpAsLocalMedia("")
        } else {
            if (imageMsgResult.compressUrl == it.compressUrl && imageMsgResult.remoteUrl == it.remoteUrl) {
                position = index
            }
            // The viewer loads the remote URL with an image-processing suffix appended. The
            // compressed URL is only used for matching.
            LocalMedia.generateHttpAsLocalMedia(it.remoteUrl + "|imageView2/1/interlace/1/format/webp")
        }
    }.toMutableList()

    /**
     * 列表中找不到对应的图片时，返回起始位置 0
     */
    return Pair(position, localMediaList)
}

/**
 * 选择图片查看器
 * @param selectPicModelList List<SelectPicModel>
 * @return List<LocalMedia>
 */
fun selectPicModel2ImageViewerData(selectPicModelList: List<SelectPicModel>): List<LocalMedia> =
    selectPicModelList.asSequence().map {
        LocalMedia.generateHttpAsLocalMedia(it.filePath.toString())
    }.toMutableList()
