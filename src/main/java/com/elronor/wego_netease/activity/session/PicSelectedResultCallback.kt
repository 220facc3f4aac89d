/*
 * Receives the picture picker's result and turns the picked media into image messages on the chat
 * activity. A null or empty result shows an error toast and sends nothing, and cancelling shows a
 * cancelled toast. When the album allows multi-select, every returned item is logged and sent in
 * list order; otherwise only the first item is used.
 */
package com.elronor.wego_netease.activity.session

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

internal class PicSelectedResultCallback(
    private val albumInfo: AlbumInfo,
    private val activity: PrivacyChatSessionActivity
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        // isNullOrEmpty also smart-casts result to non-null, which the indexing and iteration
        // below rely on.
        if (result.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
            return
        }
        // With multi-select, each item is logged and an image message is created for it.
        if (albumInfo.multiSelect) {
            result.map {
                Log.i("DialogCustomExt", "id: ${it.id}\npath: ${it.path}\nrealPath: ${it.realPath}\noriginalPath: ${it.originalPath}\ncompressPath: ${it.compressPath}\ncutPath: ${it.cutPath}\nwatermarkPath: ${it.watermarkPath}\nvideoThumbnailPath: ${it.videoThumbnailPath}\nsandboxPath: ${it.sandboxPath}\nduration: ${it.duration}\nisChecked: ${it.isChecked}\nisCut: ${it.isCut}\nposition: ${it.position}\nnum: ${it.num}\nmimeType: ${it.mimeType}\nchooseModel: ${it.chooseModel}\nisCameraSource: ${it.isCameraSource}\ncompressed: ${it.isCompressed}\nsize: ${it.size / 1024 / 1024}\nisOriginal: ${it.fileName}\nwidth: ${it.width}\nheight: ${it.height}\n")
                activity.createImageMessage(it)
            }
        } else {
            // In single-select mode only index 0 is sent, and any further entries in the list are
            // ignored.
            val medium = result[0]
            // Size is logged in whole mebibytes by integer division: 3,500,000 bytes becomes 3417
            // and then 3, and anything under 1,048,576 bytes logs 0.
            Log.i("DialogCustomExt", "id: ${medium.id}\npath: ${medium.path}\nrealPath: ${medium.realPath}\noriginalPath: ${medium.originalPath}\ncompressPath: ${medium.compressPath}\ncutPath: ${medium.cutPath}\nwatermarkPath: ${medium.watermarkPath}\nvideoThumbnailPath: ${medium.videoThumbnailPath}\nsandboxPath: ${medium.sandboxPath}\nduration: ${medium.duration}\nisChecked: ${medium.isChecked}\nisCut: ${medium.isCut}\nposition: ${medium.position}\nnum: ${medium.num}\nmimeType: ${medium.mimeType}\nchooseModel: ${medium.chooseModel}\nisCameraSource: ${medium.isCameraSource}\ncompressed: ${medium.isCompressed}\nsize: ${medium.size / 1024 / 1024}\nisOriginal: ${medium.fileName}\nwidth: ${medium.width}\nheight: ${medium.height}\n")
            activity.createImageMessage(medium)
        }
    }

    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }
}
