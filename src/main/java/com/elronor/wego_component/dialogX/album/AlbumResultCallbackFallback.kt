/*
 * Handles the picture selector's result for an album request. A null or empty list raises an error
 * toast; otherwise each item's fields go to the debug log. When albumInfo.multiSelect is false,
 * only the first item is logged and then handed to the onResult lambda given at construction,
 * while the multi-select branch logs every item. Cancelling only shows a separate toast.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

class AlbumResultCallbackFallback(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * The list may be null, so isNullOrEmpty treats null and empty alike, and both end with the
     * error toast and no callback.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
        } else {
            // The branch is picked from the AlbumInfo the selector was opened with, not from the
            // list size, so a single-select result is read from index 0 even if more items came
            // back.
            if (albumInfo.multiSelect) {
                // 多选图片
                result.map {
                    // with(it) makes each LocalMedia the receiver, so the template below reads its
                    // properties directly.
                    with(it) {
                        // Size is shown in whole megabytes by integer division: 3,500,000 bytes
                        // gives 3,500,000 / 1024 = 3417, then 3417 / 1024 = 3, and anything under
                        // 1,048,576 bytes shows 0.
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
                    // Same log layout as above; run keeps result[0] as this, which is passed on
                    // below.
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
     * Only a toast here; the onResult lambda is not called on cancel.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }
}
