package com.elronor.wego_component.dialogX.album

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.m0_2
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine

/**
 * Once permissions are resolved, opens the camera for an image and passes the single captured
 * LocalMedia to resultCallback.
 */
class AlbumPermissionCallback(
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val cancelCallback: () -> Unit,
    private val resultCallback: (LocalMedia) -> Unit
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // Any partial grant is treated as a refusal, so the camera stays closed and neither
        // callback runs.
        when (allGranted) {
            true -> {
                // Capture is limited to images by SelectMimeType.ofImage(). The size cap is 5 *
                // 1024 * 1024 = 5,242,880 bytes, and toLong() makes that product a Long.
                com.kongzue.dialogx.dialogs.a.d(
                    PictureSelector.create(activity)
                        .openCamera(SelectMimeType.ofImage()), 2, 1
                )
                    .setSandboxFileEngine(_sandBoxEngine)
                    .setSelectMaxFileSize(
                        5 * 1024 * 1024.toLong()
                    )
                    .apply {
                        // A crop engine is set only when albumInfo.isCrop is true. Otherwise none
                        // is set.
                        if (albumInfo.isCrop) setCropEngine(_imageCropEngine)
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            // This guard comes before result[0]. A null or empty result reports
                            // through m0_2.b and calls neither callback.
                            if (result == null || result.isEmpty()) {
                                m0_2.b(R.string.return_data_error)
                            } else {
                                // When multiSelect is set, items are only logged here, and
                                // resultCallback is reached only from the single-select branch.
                                if (albumInfo.multiSelect) {
                                    result.map {
                                        // Size is printed in whole MiB, truncated, so 5,242,880
                                        // bytes shows 5 and 900,000 shows 0.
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
                                    // Only the first captured item is forwarded.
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
                                    resultCallback(it)
                                }
                            }
                        }

                        // Backing out of the camera ends in cancelCallback, the only path that
                        // calls it.
                        override fun onCancel() {
                            m0_2.b(R.string.msg_operation_canceled)
                            cancelCallback()
                        }
                    })
            }

            else -> {
                // This runs whenever allGranted is false, even if some of the permissions were
                // granted.
                m0_2.b(R.string.tip_permission_camera)
            }
        }
    }
}
