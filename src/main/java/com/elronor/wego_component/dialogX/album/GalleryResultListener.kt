/*
 * Receives the outcome of a media picker and sends it to one of two callbacks. Empty or null
 * results and cancellation each end in a short toast only. Otherwise every field of each chosen
 * item is written to the debug log under the tag DialogCustomExt. Then albumInfo.multiSelect
 * decides the callback: onResults gets the whole list, or onResult gets only the first item.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

class GalleryResultListener(
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (ArrayList<LocalMedia>) -> Unit,
) : OnResultCallbackListener<LocalMedia> {

    /**
     * A null or empty result never reaches either lambda. Instead, return_data_error is passed to
     * ToastUtils.showShort.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        // isNullOrEmpty also smart-casts result to a non-null list, so the code below can index
        // and iterate it without null checks.
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
            return
        }
        // Only one lambda fires per result, so a caller expecting the other callback for this
        // album mode gets nothing.
        if (albumInfo.multiSelect) {
            // map is used only for its logging side effect, and the list of Unit it builds is
            // discarded. The result list passed on afterwards is the same object that was
            // received.
            result.map { media ->
                val sb = StringBuilder().apply {
                    append("id: ${media.id}\n")
                    append("path: ${media.path}\n")
                    append("realPath: ${media.realPath}\n")
                    append("originalPath: ${media.originalPath}\n")
                    append("compressPath: ${media.compressPath}\n")
                    append("cutPath: ${media.cutPath}\n")
                    append("watermarkPath: ${media.watermarkPath}\n")
                    append("videoThumbnailPath: ${media.videoThumbnailPath}\n")
                    append("sandboxPath: ${media.sandboxPath}\n")
                    append("duration: ${media.duration}\n")
                    append("isChecked: ${media.isChecked}\n")
                    append("isCut: ${media.isCut}\n")
                    append("position: ${media.position}\n")
                    append("num: ${media.num}\n")
                    append("mimeType: ${media.mimeType}\n")
                    append("chooseModel: ${media.chooseModel}\n")
                    append("isCameraSource: ${media.isCameraSource}\n")
                    append("compressed: ${media.isCompressed}\n")
                    // Integer division truncates, so 1572864 gives 1 and any value below 1048576
                    // logs as 0.
                    append("size: ${media.size / 1024 / 1024}\n")
                    append("isOriginal: ${media.fileName}\n")
                    append("width: ${media.width}\n")
                    append("height: ${media.height}\n")
                }
                Log.d("DialogCustomExt", sb.toString())
            }
            onResults.invoke(result)
        } else {
            // The guard above makes index 0 safe. When several items arrive in single-select mode,
            // all but the first are dropped.
            val media = result[0]
            val sb = StringBuilder().apply {
                append("id: ${media.id}\n")
                append("path: ${media.path}\n")
                append("realPath: ${media.realPath}\n")
                append("originalPath: ${media.originalPath}\n")
                append("compressPath: ${media.compressPath}\n")
                append("cutPath: ${media.cutPath}\n")
                append("watermarkPath: ${media.watermarkPath}\n")
                append("videoThumbnailPath: ${media.videoThumbnailPath}\n")
                append("sandboxPath: ${media.sandboxPath}\n")
                append("duration: ${media.duration}\n")
                append("isChecked: ${media.isChecked}\n")
                append("isCut: ${media.isCut}\n")
                append("position: ${media.position}\n")
                append("num: ${media.num}\n")
                append("mimeType: ${media.mimeType}\n")
                append("chooseModel: ${media.chooseModel}\n")
                append("isCameraSource: ${media.isCameraSource}\n")
                append("compressed: ${media.isCompressed}\n")
                append("size: ${media.size / 1024 / 1024}\n")
                append("isOriginal: ${media.fileName}\n")
                append("width: ${media.width}\n")
                append("height: ${media.height}\n")
            }
            Log.d("DialogCustomExt", sb.toString())
            // Logging finishes before the callback runs, so the dump appears even if onResult
            // throws.
            onResult.invoke(media)
        }
    }

    /**
     * Cancelling only passes msg_operation_canceled to ToastUtils.showShort. Neither result lambda is invoked.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

}
