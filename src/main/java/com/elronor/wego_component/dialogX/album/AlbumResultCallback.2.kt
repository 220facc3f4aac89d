package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.m0_2
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * Picker result handler: onResult is called only for a single-selection result; multi-selection
 * items are only logged.
 */
class AlbumResultCallback(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Covers both null and zero items and shows return_data_error; past this check result
        // holds at least one item, so result[0] is in range.
        if (result.isNullOrEmpty()) {
            m0_2.b(R.string.return_data_error)
        } else {
            // With multiSelect every item is logged but none is handed to onResult.
            if (albumInfo.multiSelect) {
                // 多选图片
                result.map {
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
                    // Size is logged in whole megabytes by integer division: 3,500,000 bytes logs
                    // as 3, anything under 1,048,576 bytes logs as 0.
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
     * Cancelling shows msg_operation_canceled and never calls onResult.
     */
    override fun onCancel() {
        m0_2.b(R.string.msg_operation_canceled)
    }
}
