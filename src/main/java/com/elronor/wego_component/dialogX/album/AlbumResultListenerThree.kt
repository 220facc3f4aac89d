/*
 * Receives the picker's selection and passes at most one item back through the lambda given at
 * construction. A cancel only shows a toast. A null or empty list shows an error toast and
 * returns. After that, the multiSelect flag from albumInfo decides between logging every item with
 * no callback, or logging the first item and calling onResult with it. Nothing is stored between
 * calls.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * onResult runs at most once per picker result. It is skipped on cancel, on an empty or null list,
 * and whenever multiSelect is true.
 */
class AlbumResultListenerThree(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * Cancelling calls ToastUtils.showShort and never calls onResult, so there is no callback on cancel.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // The null check and the isEmpty check share one error path. This guarantees that
        // result[0] further down cannot be out of range.
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
            return
        }

        // 多选时只打印日志，不回调
        if (albumInfo.multiSelect) {
            // When several items are picked, none reaches onResult; they only appear in the debug
            // log under the tag DialogCustomExt.
            result.forEach {
                // The size field is divided by 1024 twice in Long arithmetic, so fractions are
                // dropped. For example, 3,145,728 bytes logs 3, and 2,000,000 bytes logs 1.
                Log.d(
                    "DialogCustomExt",
                    "id: ${it.id}" +
                            "\npath: ${it.path}" +
                            "\nrealPath: ${it.realPath}" +
                            "\noriginalPath: ${it.originalPath}" +
                            "\ncompressPath: ${it.compressPath}" +
                            "\ncutPath: ${it.cutPath}" +
                            "\nwatermarkPath: ${it.watermarkPath}" +
                            "\nvideoThumbnailPath: ${it.videoThumbnailPath}" +
                            "\nsandboxPath: ${it.sandboxPath}" +
                            "\nduration: ${it.duration}" +
                            "\nisChecked: ${it.isChecked}" +
                            "\nisCut: ${it.isCut}" +
                            "\nposition: ${it.position}" +
                            "\nnum: ${it.num}" +
                            "\nmimeType: ${it.mimeType}" +
                            "\nchooseModel: ${it.chooseModel}" +
                            "\nisCameraSource: ${it.isCameraSource}" +
                            "\ncompressed: ${it.isCompressed}" +
                            "\nsize: ${(it.size / 1024 / 1024)}" +
                            "\nisOriginal: ${it.fileName}" +
                            "\nwidth: ${it.width}" +
                            "\nheight: ${it.height}\n"
                )
            }
        } else {
            // Shadowing the list with its first element means any extra items are dropped without
            // notice. From this line on, result no longer refers to the list.
            val result = result[0]
            // The log call comes before onResult, so the selection is recorded whatever the lambda
            // then does.
            Log.d(
                "DialogCustomExt",
                "id: ${result.id}" +
                        "\npath: ${result.path}" +
                        "\nrealPath: ${result.realPath}" +
                        "\noriginalPath: ${result.originalPath}" +
                        "\ncompressPath: ${result.compressPath}" +
                        "\ncutPath: ${result.cutPath}" +
                        "\nwatermarkPath: ${result.watermarkPath}" +
                        "\nvideoThumbnailPath: ${result.videoThumbnailPath}" +
                        "\nsandboxPath: ${result.sandboxPath}" +
                        "\nduration: ${result.duration}" +
                        "\nisChecked: ${result.isChecked}" +
                        "\nisCut: ${result.isCut}" +
                        "\nposition: ${result.position}" +
                        "\nnum: ${result.num}" +
                        "\nmimeType: ${result.mimeType}" +
                        "\nchooseModel: ${result.chooseModel}" +
                        "\nisCameraSource: ${result.isCameraSource}" +
                        "\ncompressed: ${result.isCompressed}" +
                        "\nsize: ${(result.size / 1024 / 1024)}" +
                        "\nisOriginal: ${result.fileName}" +
                        "\nwidth: ${result.width}" +
                        "\nheight: ${result.height}\n"
            )

            //这里返回给请求方
            onResult.invoke(result)
        }
    }
}
