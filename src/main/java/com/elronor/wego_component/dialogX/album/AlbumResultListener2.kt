/*
 * Receives the result of an album picker and behaves exactly like AlbumResultListener, with the
 * same constructor and the same branches. Cancelling shows a toast and then calls cancelCallback.
 * A null or empty list only shows an error toast. Otherwise albumInfo.multiSelect decides between
 * logging every item under DialogCustomExt and logging the first item and handing it to
 * resultCallback.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

/**
 * The constructor fixes the three collaborators for the listener's whole life. Only the
 * multiSelect flag of albumInfo is consulted, on each onResult call.
 */
class AlbumResultListener2(
    private val cancelCallback: () -> Unit,
    private val albumInfo: AlbumInfo,
    private val resultCallback: (LocalMedia) -> Unit
) : OnResultCallbackListener<LocalMedia> {
    /**
     * The cancel toast is shown first and the caller's cleanup in cancelCallback runs second.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
        cancelCallback()
    }

    /**
     * When the picker passes null or no items, the error toast is the only effect and no callback
     * is reached.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // Checking emptiness here keeps the result[0] access below from throwing
        // IndexOutOfBoundsException.
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
        } else {
            // In this branch each selected item is written to the log, and resultCallback is never
            // invoked.
            if (albumInfo.multiSelect) {
                result.map {
                    // The size entry is bytes divided by 1024 and again by 1024 using integer
                    // arithmetic, e.g. 3,200,000 logs as 3.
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
                // Only the first entry is used; the non-empty check above guarantees it exists.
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
                // Single selection ends here, handing the first item to the caller after its
                // fields have been logged.
                resultCallback(it)
            }

        }
    }
}
