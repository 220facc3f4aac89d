/*
 * Receives a LocalMedia selection result, logs the fields of the chosen media at debug level, and
 * hands the media on to one of two callbacks. AlbumInfo.multiSelect picks the branch. In
 * multi-select mode every item is logged and the whole list goes to onResults. Otherwise only the
 * first item is logged and passed to onResult. A cancelled, null or empty result only shows a
 * toast and calls neither callback, and the String.logD extension at the end of the file writes
 * every log line.
 */
package com.elronor.wego_component.dialogX.album

import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.qualerix.library_utils.log.LogUtil

/**
 * albumInfo is read on every onResult call to choose between the two lambdas, and exactly one of
 * onResult or onResults runs for each non-empty result.
 */
class CameraResultListener(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (List<LocalMedia>) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * Cancelling only shows a short toast; neither callback is invoked, so the caller gets no
     * signal that the pick was cancelled.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Null and an empty list are treated alike; past this check the list is non-null and has
        // at least one element, which makes the result[0] read below safe.
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
        } else {
            if (albumInfo.multiSelect) { // 多选
                result.forEach {
                    buildString {
                        val id = it.id
                        val path = it.path
                        val realPath = it.realPath
                        val originalPath = it.originalPath
                        val compressPath = it.compressPath
                        val cutPath = it.cutPath
                        val watermarkPath = it.watermarkPath
                        val videoThumbnailPath = it.videoThumbnailPath
                        val sandboxPath = it.sandboxPath
                        val duration = it.duration
                        val isChecked = it.isChecked
                        val isCut = it.isCut
                        val position = it.position
                        val num = it.num
                        val mimeType = it.mimeType
                        val chooseModel = it.chooseModel
                        val cameraSource = it.isCameraSource
                        val compressed = it.isCompressed
                        // Size in whole megabytes, rounded down by integer division: 3,500,000
                        // bytes gives 3417 and then 3, and anything under 1,048,576 bytes logs as
                        // 0.
                        val size = it.size / 1024 / 1024
                        val isOriginal = it.fileName
                        val width = it.width
                        val height = it.height
                        // trimIndent strips the indentation shared by the block's lines, so each
                        // field starts at column zero in the log.
                        append(
                            """
        id: $id
        path: $path
        realPath: $realPath
        originalPath: $originalPath
        compressPath: $compressPath
        cutPath: $cutPath
        watermarkPath: $watermarkPath
        videoThumbnailPath: $videoThumbnailPath
        sandboxPath: $sandboxPath
        duration: $duration
        isChecked: $isChecked
        isCut: $isCut
        position: $position
        num: $num
        mimeType: $mimeType
        chooseModel: $chooseModel
        isCameraSource: $cameraSource
        compressed: $compressed
        size: $size
        isOriginal: $isOriginal
        width: $width
        height: $height
        """.trimIndent()
                        )
                        // Ends each item's block with a newline; each item is still written as its
                        // own log call under the same tag.
                        this.append("\n")
                    }.logD("DialogCustomExt")
                }
                // The list is passed on only after every item has been logged, and it is the same
                // list instance this method received.
                onResults.invoke(result)
            } else { // 单选
                // Only the first element is used; any further entries in the list are ignored in
                // single-select mode.
                val localMedia = result[0]
                buildString {
                    val id = localMedia.id
                    val path = localMedia.path
                    val realPath = localMedia.realPath
                    val originalPath = localMedia.originalPath
                    val compressPath = localMedia.compressPath
                    val cutPath = localMedia.cutPath
                    val watermarkPath = localMedia.watermarkPath
                    val videoThumbnailPath = localMedia.videoThumbnailPath
                    val sandboxPath = localMedia.sandboxPath
                    val duration = localMedia.duration
                    val isChecked = localMedia.isChecked
                    val isCut = localMedia.isCut
                    val position = localMedia.position
                    val num = localMedia.num
                    val mimeType = localMedia.mimeType
                    val chooseModel = localMedia.chooseModel
                    val cameraSource = localMedia.isCameraSource
                    val compressed = localMedia.isCompressed
                    val size = localMedia.size / 1024 / 1024
                    val isOriginal = localMedia.fileName
                    val width = localMedia.width
                    val height = localMedia.height
                    append(
                        """
            id: $id
            path: $path
            realPath: $realPath
            originalPath: $originalPath
            compressPath: $compressPath
            cutPath: $cutPath
            watermarkPath: $watermarkPath
            videoThumbnailPath: $videoThumbnailPath
            sandboxPath: $sandboxPath
            duration: $duration
            isChecked: $isChecked
            isCut: $isCut
            position: $position
            num: $num
            mimeType: $mimeType
            chooseModel: $chooseModel
            isCameraSource: $cameraSource
            compressed: $compressed
            size: $size
            isOriginal: $isOriginal
            width: $width
            height: $height
            """.trimIndent()
                    )
                    this.append("\n")
                }.logD("DialogCustomExt")
                // Invoked after the log line is written, with the same LocalMedia object taken
                // from the list.
                onResult.invoke(localMedia)
            }
        }
    }
}

/** Logs this text at debug level under [tag]. */
internal fun String.logD(tag: String) = LogUtil.d(tag, this)
