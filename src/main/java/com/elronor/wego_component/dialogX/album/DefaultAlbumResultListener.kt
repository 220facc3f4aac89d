/*
 * Receives PictureSelector results, such as those from the gallery that AlbumItemClickListener
 * opens, and logs the returned media under the DialogCustomExt tag. With albumInfo.multiSelect,
 * every item is logged and the whole list is then passed to onResults. Otherwise only the first
 * item is logged. A cancel only shows msg_operation_canceled.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * albumInfo is read inside onResult, so multiSelect takes its value at the moment the picker
 * returns, not when this listener was created.
 */
class DefaultAlbumResultListener(
    private val albumInfo: AlbumInfo,
    private val onResults: (ArrayList<LocalMedia>) -> Unit
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // A null or empty result calls ToastUtils.showShort and stops here, so result[0] below always has an
        // element.
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
            return
        }
        if (albumInfo.multiSelect) {
            result.forEach {
                // with makes the LocalMedia the receiver, and StringBuilder has none of these
                // property names, so id, path and the rest resolve to the item while append goes
                // to the builder.
                with(it) {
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
                        // Integer division on a Long: a size of 5242880 logs 5, and any size under
                        // 1048576 logs 0.
                        append("\nsize: ").append(size / 1024 / 1024)
                        append("\nisOriginal: ").append(fileName)
                        append("\nwidth: ").append(width)
                        append("\nheight: ").append(height)
                        // The closing line break ends the entry before the whole text is sent to
                        // Log.d in a single call.
                        append("\n")
                    }.run {
                        Log.d("DialogCustomExt", toString())
                    }
                }
            }
            onResults.invoke(result)
        } else {
            // result[0] is the only item read in this branch. Any further items are neither logged
            // nor forwarded, and onResults is not called here.
            with(result[0]) {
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
                    append("\nsize: ").append(size / 1024 / 1024)
                    append("\nisOriginal: ").append(fileName)
                    append("\nwidth: ").append(width)
                    append("\nheight: ").append(height)
                    append("\n")
                }.run {
                    Log.d("DialogCustomExt", toString())
                }
            }
        }
    }

    /**
     * Only a toast is shown; onResults is not called on cancel.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

}
