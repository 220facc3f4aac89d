/*
 * Handles the outcome of an album pick: a cancel shows a toast and then runs cancelCallback, and a
 * null or empty result shows an error toast. A non-empty result is logged field by field under the
 * tag DialogCustomExt. The albumInfo.multiSelect flag picks the branch. In multi-select mode each
 * item is only logged. In single mode the first item is logged and then passed to resultCallback.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * Every collaborator comes in through the constructor. albumInfo is read only for its multiSelect
 * flag, and resultCallback receives at most one item for each onResult call.
 */
class AlbumResultListener(
    private val cancelCallback: () -> Unit,
    private val albumInfo: AlbumInfo,
    private val resultCallback: (LocalMedia) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * The toast is shown before cancelCallback runs, so the message appears even if the callback
     * closes the calling screen.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
        cancelCallback()
    }

    /**
     * A null list and an empty list are treated alike, and neither callback is invoked for them.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // This guard is what makes the result[0] read in the single-select branch safe.
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
        } else {
            // Multi-select delivers nothing to resultCallback; the selected items end up only in
            // the debug log.
            if (albumInfo.multiSelect) {
                result.map {
                    // The size entry uses whole-number division by 1024 twice, so 5,500,000 bytes
                    // logs as 5 and any file under 1,048,576 bytes logs as 0.
                    Log.d(
                        "DialogCustomExt",
                        "id: ${it.id}\n" +
                            "path: ${it.path}\n" +
                            "realPath: ${it.realPath}\n" +
                            "originalPath: ${it.originalPath}\n" +
                            "compressPath: ${it.compressPath}\n" +
                            "cutPath: ${it.cutPath}\n" +
                            "watermarkPath: ${it.watermarkPath}\n" +
                            "videoThumbnailPath: ${it.videoThumbnailPath}\n" +
                            "sandboxPath: ${it.sandboxPath}\n" +
                            "duration: ${it.duration}\n" +
                            "isChecked: ${it.isChecked}\n" +
                            "isCut: ${it.isCut}\n" +
                            "position: ${it.position}\n" +
                            "num: ${it.num}\n" +
                            "mimeType: ${it.mimeType}\n" +
                            "chooseModel: ${it.chooseModel}\n" +
                            "isCameraSource: ${it.isCameraSource}\n" +
                            "compressed: ${it.isCompressed}\n" +
                            "size: ${it.size / 1024 / 1024}\n" +
                            "isOriginal: ${it.fileName}\n" +
                            "width: ${it.width}\n" +
                            "height: ${it.height}\n"
                    )
                }
            } else {
                // The list is known to be non-empty here, so index 0 exists; any items after the
                // first are ignored.
                val it = result[0]
                Log.d(
                    "DialogCustomExt",
                    "id: ${it.id}\n" +
                        "path: ${it.path}\n" +
                        "realPath: ${it.realPath}\n" +
                        "originalPath: ${it.originalPath}\n" +
                        "compressPath: ${it.compressPath}\n" +
                        "cutPath: ${it.cutPath}\n" +
                        "watermarkPath: ${it.watermarkPath}\n" +
                        "videoThumbnailPath: ${it.videoThumbnailPath}\n" +
                        "sandboxPath: ${it.sandboxPath}\n" +
                        "duration: ${it.duration}\n" +
                        "isChecked: ${it.isChecked}\n" +
                        "isCut: ${it.isCut}\n" +
                        "position: ${it.position}\n" +
                        "num: ${it.num}\n" +
                        "mimeType: ${it.mimeType}\n" +
                        "chooseModel: ${it.chooseModel}\n" +
                        "isCameraSource: ${it.isCameraSource}\n" +
                        "compressed: ${it.isCompressed}\n" +
                        "size: ${it.size / 1024 / 1024}\n" +
                        "isOriginal: ${it.fileName}\n" +
                        "width: ${it.width}\n" +
                        "height: ${it.height}\n"
                )
                // The callback runs only after the log line is written and receives the LocalMedia
                // object taken from the list.
                resultCallback(it)
            }

        }
    }
}
