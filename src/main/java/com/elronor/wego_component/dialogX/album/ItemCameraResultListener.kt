/*
 * Turns a LocalMedia selection result into a callback after logging the chosen media's fields at
 * debug level, using the logD extension declared beside CameraResultListener and the same tag. It
 * behaves like CameraResultListener: AlbumInfo.multiSelect decides whether the whole list goes to
 * onResults or just the first item goes to onResult. A cancel, null or empty result ends in a
 * toast with no callback. Logging always happens before the callback for the same data.
 */
package com.elronor.wego_component.dialogX.album

import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * Holds no mutable state; each onResult call reads albumInfo.multiSelect afresh, so exactly one of
 * the two lambdas runs for a non-empty result.
 */
class ItemCameraResultListener(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (List<LocalMedia>) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * Cancel produces only a short toast; callers waiting on onResult or onResults are not
     * notified.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // isNullOrEmpty also smart-casts result to non-null in the else branch, and an empty list
        // shows the data-error toast instead of reaching result[0].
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
                        // Logged as whole megabytes truncated toward zero: a 5,300,000-byte file
                        // gives 5175 after the first division and 5 after the second, and small
                        // files log 0.
                        val size = it.size / 1024 / 1024
                        val isOriginal = it.fileName
                        val width = it.width
                        val height = it.height
                        // The raw block is run through trimIndent, so the field lines lose their
                        // shared leading spaces before being appended.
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
                        // Adds a trailing newline to each block; each media item still produces a
                        // separate log entry because buildString and logD run inside the loop.
                        this.append("\n")
                    }.logD("DialogCustomExt")
                }
                // Every item has been logged by this point, and the caller receives the original
                // list unchanged.
                onResults.invoke(result)
            } else { // 单选
                // Single-select reads only index 0, which is safe because the empty case was
                // handled above; later elements are dropped.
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
                // Runs after the single item's log entry and passes the same object that was read
                // from the list.
                onResult.invoke(localMedia)
            }
        }
    }
}
