/*
 * Picture-selector result listeners that turn the returned media list into debug logs and caller
 * callbacks. Each shows an error toast when the list is null or empty, and a cancel toast from
 * onCancel. With albumInfo.multiSelect set, they log every item; otherwise they look at the first
 * item only. AlbumResultCallback passes the whole list to onResults in multi-select mode, while
 * SingleAlbumResultCallback and FragmentAlbumResultCallback pass the first item to their
 * single-item callback in single-select mode.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * 相册选择结果回调
 * @param albumInfo AlbumInfo
 * @param onResults (ArrayList<LocalMedia>) -> Unit
 */
class AlbumResultCallback(
    private val albumInfo: AlbumInfo,
    private val onResults: (ArrayList<LocalMedia>) -> Unit,
) : OnResultCallbackListener<LocalMedia> {

    /**
     * The selector may pass null, and isNullOrEmpty catches both null and an empty list. After
     * that check Kotlin smart-casts result to non-null, so the else branch can index and iterate
     * it directly.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
        } else {
            // multiSelect picks the shape of the output: true walks and forwards the full list,
            // false reads index 0 only. Index 0 is always in range here because the empty case was
            // handled above.
            if (albumInfo.multiSelect) {
                // map serves only as a loop here, and its returned list is dropped, so each item
                // produces one debug entry under the DialogCustomExt tag. Size is printed in whole
                // megabytes by integer division, for example 3,000,000 / 1024 = 2929, then 2929 /
                // 1024 = 2.
                result.map { localMedia ->
                    Log.d(
                        "DialogCustomExt",
                        "id: ${localMedia.id}" +
                                "\npath: ${localMedia.path}" +
                                "\nrealPath: ${localMedia.realPath}" +
                                "\noriginalPath: ${localMedia.originalPath}" +
                                "\ncompressPath: ${localMedia.compressPath}" +
                                "\ncutPath: ${localMedia.cutPath}" +
                                "\nwatermarkPath: ${localMedia.watermarkPath}" +
                                "\nvideoThumbnailPath: ${localMedia.videoThumbnailPath}" +
                                "\nsandboxPath: ${localMedia.sandboxPath}" +
                                "\nduration: ${localMedia.duration}" +
                                "\nisChecked: ${localMedia.isChecked}" +
                                "\nisCut: ${localMedia.isCut}" +
                                "\nposition: ${localMedia.position}" +
                                "\nnum: ${localMedia.num}" +
                                "\nmimeType: ${localMedia.mimeType}" +
                                "\nchooseModel: ${localMedia.chooseModel}" +
                                "\nisCameraSource: ${localMedia.isCameraSource}" +
                                "\ncompressed: ${localMedia.isCompressed}" +
                                "\nsize: ${localMedia.size / 1024 / 1024}" +
                                "\nisOriginal: ${localMedia.fileName}" +
                                "\nwidth: ${localMedia.width}" +
                                "\nheight: ${localMedia.height}" +
                                "\n"
                    )
                }
                // Runs after every item is logged and passes the exact list object the selector
                // delivered, in the selector's order.
                onResults(result)
            } else {
                // apply makes the first LocalMedia the receiver, so the bare names in the template
                // read that item's properties.
                result[0].apply {
                    Log.d(
                        "DialogCustomExt",
                        "id: $id" +
                                "\npath: $path" +
                                "\nrealPath: $realPath" +
                                "\noriginalPath: $originalPath" +
                                "\ncompressPath: $compressPath" +
                                "\ncutPath: $cutPath" +
                                "\nwatermarkPath: $watermarkPath" +
                                "\nvideoThumbnailPath: $videoThumbnailPath" +
                                "\nsandboxPath: $sandboxPath" +
                                "\nduration: $duration" +
                                "\nisChecked: $isChecked" +
                                "\nisCut: $isCut" +
                                "\nposition: $position" +
                                "\nnum: $num" +
                                "\nmimeType: $mimeType" +
                                "\nchooseModel: $chooseModel" +
                                "\nisCameraSource: $isCameraSource" +
                                "\ncompressed: $isCompressed" +
                                "\nsize: ${size / 1024 / 1024}" +
                                "\nisOriginal: $fileName" +
                                "\nwidth: $width" +
                                "\nheight: $height" +
                                "\n"
                    )
                }
            }
        }
    }

    /**
     * Called when the user leaves the selector without choosing; only a toast is shown and
     * onResults is not called.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }
}

/**
 * Variant for callers that want a single LocalMedia instead of a list. The empty check and logging
 * are the same, and the chosen item reaches onResult only when multiSelect is false.
 */
class SingleAlbumResultCallback(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * As above, the null-or-empty check runs first, so both branches below work on a non-null list
     * with at least one item.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
        } else {
            if (albumInfo.multiSelect) {
                // 多选图片
                result.map {
                    // with makes each item the receiver, so the template names its properties
                    // directly, just as the single-item branch does.
                    with(it) {
                        Log.d(
                            "DialogCustomExt",
                            "id: $id" +
                                    "\npath: $path" +
                                    "\nrealPath: $realPath" +
                                    "\noriginalPath: $originalPath" +
                                    "\ncompressPath: $compressPath" +
                                    "\ncutPath: $cutPath" +
                                    "\nwatermarkPath: $watermarkPath" +
                                    "\nvideoThumbnailPath: $videoThumbnailPath" +
                                    "\nsandboxPath: $sandboxPath" +
                                    "\nduration: $duration" +
                                    "\nisChecked: $isChecked" +
                                    "\nisCut: $isCut" +
                                    "\nposition: $position" +
                                    "\nnum: $num" +
                                    "\nmimeType: $mimeType" +
                                    "\nchooseModel: $chooseModel" +
                                    "\nisCameraSource: $isCameraSource" +
                                    "\ncompressed: $isCompressed" +
                                    "\nsize: ${size / 1024 / 1024}" +
                                    "\nisOriginal: $fileName" +
                                    "\nwidth: $width" +
                                    "\nheight: $height" +
                                    "\n"
                        )
                    }
                }
            } else {
                // 单图选择
                result[0].run {
                    // The log entry is written before onResult runs, so it is recorded even if the
                    // callback throws.
                    Log.d(
                        "DialogCustomExt",
                        "id: $id" +
                                "\npath: $path" +
                                "\nrealPath: $realPath" +
                                "\noriginalPath: $originalPath" +
                                "\ncompressPath: $compressPath" +
                                "\ncutPath: $cutPath" +
                                "\nwatermarkPath: $watermarkPath" +
                                "\nvideoThumbnailPath: $videoThumbnailPath" +
                                "\nsandboxPath: $sandboxPath" +
                                "\nduration: $duration" +
                                "\nisChecked: $isChecked" +
                                "\nisCut: $isCut" +
                                "\nposition: $position" +
                                "\nnum: $num" +
                                "\nmimeType: $mimeType" +
                                "\nchooseModel: $chooseModel" +
                                "\nisCameraSource: $isCameraSource" +
                                "\ncompressed: $isCompressed" +
                                "\nsize: ${size / 1024 / 1024}" +
                                "\nisOriginal: $fileName" +
                                "\nwidth: $width" +
                                "\nheight: $height" +
                                "\n"
                    )
                    // 保留 LocalMedia 回调
                    onResult.invoke(this)
                }
            }
        }
    }

    /**
     * Cancel only shows a toast; onResult is not called.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }
}

/**
 * Visible only inside this module. It follows the same contract as SingleAlbumResultCallback, but
 * builds each log entry with a StringBuilder and logs at info level instead of debug.
 */
internal class FragmentAlbumResultCallback(
    private val albumInfo: AlbumInfo,
    private val callback: (LocalMedia) -> Unit,
) : OnResultCallbackListener<LocalMedia> {

    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
            // The early return means the rest of the method always works on a non-null list with
            // at least one element.
            return
        }

        // Read once into a local, this flag decides between logging every item and logging plus
        // delivering only the first.
        val isMultiModel = albumInfo.multiSelect

        if (isMultiModel) {
            // Each item's fields are first copied into locals and then appended as one label/value
            // line each; the list map returns is dropped.
            result.map { media ->
                val id = media.id
                val path = media.path
                val realPath = media.realPath
                val originalPath = media.originalPath
                val compressPath = media.compressPath
                val cutPath = media.cutPath
                val watermarkPath = media.watermarkPath
                val videoThumbnailPath = media.videoThumbnailPath
                val sandboxPath = media.sandboxPath
                val duration = media.duration
                val isChecked = media.isChecked
                val isCut = media.isCut
                val position = media.position
                val num = media.num
                val mimeType = media.mimeType
                val chooseModel = media.chooseModel
                val isCameraSource = media.isCameraSource
                val isCompressed = media.isCompressed
                // Integer division gives whole megabytes rounded down: 5,500,000 bytes / 1024 =
                // 5371, then 5371 / 1024 = 5.
                val size = media.size / 1024 / 1024
                val isOriginal = media.fileName
                val width = media.width
                val height = media.height

                // Each append returns the builder, so a label and its value chain on one line.
                // apply returns the builder, and toString turns it into a single multi-line entry.
                StringBuilder().apply {
                    append("id: ").append(id)
                    append("\npath: ").append(path)
                    append("\nrealPath: ").append(realPath)
                    append("\noriginalPath: ").append(originalPath)
                    append("\ncompressPath: ").append(compressPath)
                    append("\ncutPath: ").append(cutPath)
                    append("\nwatermarkPath: ").append(watermarkPath)
                    append("\nvideoThumbnailPath: ").append(videoThumbnailPath)
                    append("\nsandboxPath: ").append(sandboxPath)
                    append("\nduration: ").append(duration)
                    append("\nisChecked: ").append(isChecked)
                    append("\nisCut: ").append(isCut)
                    append("\nposition: ").append(position)
                    append("\nnum: ").append(num)
                    append("\nmimeType: ").append(mimeType)
                    append("\nchooseModel: ").append(chooseModel)
                    append("\nisCameraSource: ").append(isCameraSource)
                    append("\ncompressed: ").append(isCompressed)
                    append("\nsize: ").append(size)
                    append("\nisOriginal: ").append(isOriginal)
                    append("\nwidth: ").append(width)
                    append("\nheight: ").append(height)
                    append("\n")
                }.toString().let {
                    // Each selected item produces its own info-level entry under the
                    // DialogCustomExt tag.
                    Log.i("DialogCustomExt", it)
                }
            }
        } else {
            // Index 0 is safe because the empty case returned above; any further items in the
            // result are not read.
            val media = result[0]
            val id = media.id
            val path = media.path
            val realPath = media.realPath
            val originalPath = media.originalPath
            val compressPath = media.compressPath
            val cutPath = media.cutPath
            val watermarkPath = media.watermarkPath
            val videoThumbnailPath = media.videoThumbnailPath
            val sandboxPath = media.sandboxPath
            val duration = media.duration
            val isChecked = media.isChecked
            val isCut = media.isCut
            val position = media.position
            val num = media.num
            val mimeType = media.mimeType
            val chooseModel = media.chooseModel
            val isCameraSource = media.isCameraSource
            val isCompressed = media.isCompressed
            val size = media.size / 1024 / 1024
            val isOriginal = media.fileName
            val width = media.width
            val height = media.height

            StringBuilder().apply {
                append("id: ").append(id)
                append("\npath: ").append(path)
                append("\nrealPath: ").append(realPath)
                append("\noriginalPath: ").append(originalPath)
                append("\ncompressPath: ").append(compressPath)
                append("\ncutPath: ").append(cutPath)
                append("\nwatermarkPath: ").append(watermarkPath)
                append("\nvideoThumbnailPath: ").append(videoThumbnailPath)
                append("\nsandboxPath: ").append(sandboxPath)
                append("\nduration: ").append(duration)
                append("\nisChecked: ").append(isChecked)
                append("\nisCut: ").append(isCut)
                append("\nposition: ").append(position)
                append("\nnum: ").append(num)
                append("\nmimeType: ").append(mimeType)
                append("\nchooseModel: ").append(chooseModel)
                append("\nisCameraSource: ").append(isCameraSource)
                append("\ncompressed: ").append(isCompressed)
                append("\nsize: ").append(size)
                append("\nisOriginal: ").append(isOriginal)
                append("\nwidth: ").append(width)
                append("\nheight: ").append(height)
                append("\n")
            }.toString().let {
                Log.i("DialogCustomExt", it)
            }
            // The callback runs after logging and receives the original LocalMedia object, not the
            // copied local values.
            callback.invoke(media)
        }
    }

}
