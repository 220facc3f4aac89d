/*
 * Handles the result of a PictureSelector pick. A cancel, or a null or empty result, shows a short
 * toast. A non-empty result is logged item by item under the tag DialogCustomExt. The
 * albumInfo.multiSelect flag chooses the path, and the list reaches onResults only when that flag
 * is set; otherwise only the first item is logged.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo

class AlbumMultiResultListener(private val albumInfo: AlbumInfo, private val onResults: (ArrayList<LocalMedia>) -> Unit):
    OnResultCallbackListener<LocalMedia> {
    override fun onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled)
    }

    /**
     * data is nullable, so isNullOrEmpty must run first. It also smart-casts data to non-null for
     * the rest of the method, and returning here keeps data[0] below from failing on an empty
     * list.
     */
    override fun onResult(data: ArrayList<LocalMedia>?) {
        if (data.isNullOrEmpty()) {
            ToastUtils.showShort(R.string.return_data_error)
            return
        }
        if (albumInfo.multiSelect) {
            // map is used only to walk the list for logging. Its returned list is dropped, so
            // onResults gets the same list this method was handed.
            data.map {
                // size goes through whole-number division twice, so it logs whole mebibytes
                // rounded down: 3,500,000 bytes gives 3417, then 3.
                Log.d(
                    "DialogCustomExt",
                    "id: ${it.id}\npath: ${it.path}\nrealPath: ${it.realPath}\noriginalPath: ${it.originalPath}" +
                        "\ncompressPath: ${it.compressPath}\ncutPath: ${it.cutPath}" +
                        "\nwatermarkPath: ${it.watermarkPath}\nvideoThumbnailPath: ${it.videoThumbnailPath}" +
                        "\nsandboxPath: ${it.sandboxPath}\nduration: ${it.duration}\nisChecked: ${it.isChecked}" +
                        "\nisCut: ${it.isCut}\nposition: ${it.position}\nnum: ${it.num}\nmimeType: ${it.mimeType}" +
                        "\nchooseModel: ${it.chooseModel}\nisCameraSource: ${it.isCameraSource}\ncompressed: ${it.isCompressed}" +
                        "\nsize: ${it.size / 1024 / 1024}\nisOriginal: ${it.fileName}\nwidth: ${it.width}\nheight: ${it.height}\n"
                )
            }
            onResults.invoke(data)
        } else {
            val media = data[0]
            Log.d(
                "DialogCustomExt",
                "id: ${media.id}\npath: ${media.path}\nrealPath: ${media.realPath}\noriginalPath: ${media.originalPath}" +
                    "\ncompressPath: ${media.compressPath}\ncutPath: ${media.cutPath}" +
                    "\nwatermarkPath: ${media.watermarkPath}\nvideoThumbnailPath: ${media.videoThumbnailPath}" +
                    "\nsandboxPath: ${media.sandboxPath}\nduration: ${media.duration}\nisChecked: ${media.isChecked}" +
                    "\nisCut: ${media.isCut}\nposition: ${media.position}\nnum: ${media.num}\nmimeType: ${media.mimeType}" +
                    "\nchooseModel: ${media.chooseModel}\nisCameraSource: ${media.isCameraSource}\ncompressed: ${media.isCompressed}" +
                    "\nsize: ${media.size / 1024 / 1024}\nisOriginal: ${media.fileName}\nwidth: ${media.width}\nheight: ${media.height}\n"
            )
        }
    }
}
