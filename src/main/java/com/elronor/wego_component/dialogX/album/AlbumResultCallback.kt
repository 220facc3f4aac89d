package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.m0_2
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

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Null and empty results are handled the same way: an error tip is shown and onResults is
        // not called.
        if (result.isNullOrEmpty()) {
            m0_2.b(R.string.return_data_error)
        } else {
            if (albumInfo.multiSelect) {
                // map is used only to log each item; the mapped list is discarded and the original
                // list is passed on.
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
                // All selected items are passed to onResults unchanged, in the order the picker
                // returned them.
                onResults(result)
            } else {
                // In single-select mode only the first item is read and logged; onResults is not
                // invoked in this branch.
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
     * Cancelling the picker only shows a message; onResults is never called.
     */
    override fun onCancel() {
        m0_2.b(R.string.msg_operation_canceled)
    }
}
