/*
 * Receives the images returned by the camera picker and turns them into chat image messages
 * through chatActivity. Each used item is first logged field by field. A null or empty result and
 * a cancel each end in a toast, and nothing is sent.
 */
package com.elronor.wego_netease.activity.session

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

class CameraResultListener(
    private val albumInfo: AlbumInfo,
    private val chatActivity: PrivacyChatSessionActivity
) : OnResultCallbackListener<LocalMedia> {

    /**
     * A null list and an empty list are handled the same way, by showing an error toast.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        if (result.isNullOrEmpty())
            ToastUtils.showShort(R.string.return_data_error)
        else if (albumInfo.multiSelect) {
            // In multi-select mode each item is logged and an image message is created for it.
            result.map { media ->
                displayMediaInfo(media)
                // map is used only for its side effects, and the list it builds is discarded.
                chatActivity.createImageMessage(media)
            }
        } else {
            // When multiSelect is off, only the first item is logged and sent; any further items
            // in the list are ignored.
            displayMediaInfo(result[0])
            chatActivity.createImageMessage(result[0])
        }
    }

    /**
     * Cancelling shows a toast and sends no message.
     */
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

    // Logs the fields of the selected media; size is given in MB
    private fun displayMediaInfo(media: LocalMedia) {
        // The size uses integer division, so a file of 3,500,000 bytes logs as 3 (3,500,000 / 1024
        // = 3417, then 3417 / 1024 = 3), and anything under 1,048,576 bytes logs as 0.
        Log.d(
            "DialogCustomExt",
            "id: ${media.id}\npath: ${media.path}\nrealPath: ${media.realPath}\noriginalPath: ${media.originalPath}" +
                "\ncompressPath: ${media.compressPath}\ncutPath: ${media.cutPath}" +
                "\nwatermarkPath: ${media.watermarkPath}\nvideoThumbnailPath: ${media.videoThumbnailPath}" +
                "\nsandboxPath: ${media.sandboxPath}\nduration: ${media.duration}\nisChecked: ${media.isChecked}" +
                "\nisCut: ${media.isCut}\nposition: ${media.position}\nnum: ${media.num}\nmimeType: ${media.mimeType}" +
                "\nchooseModel: ${media.chooseModel}\nisCameraSource: ${media.isCameraSource}" +
                "\ncompressed: ${media.isCompressed}\nsize: ${media.size / 1024 / 1024}\nisOriginal: ${media.fileName}" +
                "\nwidth: ${media.width}\nheight: ${media.height}\n"
        )
    }
}
