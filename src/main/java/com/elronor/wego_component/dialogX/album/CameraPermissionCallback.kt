/*
 * Opens the PictureSelector camera for images once a permission request finishes. There are two
 * variants. The fragment variant reacts to a permanent denial with a centred notice dialog whose
 * confirm button can request the permission again, and it hands camera results to
 * SingleAlbumResultCallback. The activity variant locks the camera to portrait and handles results
 * inline: a cancel shows a toast and calls onCancel, and otherwise the media goes to onResult or
 * onResults depending on albumInfo.multiSelect. In both variants a partial grant only shows a
 * toast.
 */
package com.elronor.wego_component.dialogX.album

import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import android.content.pm.ActivityInfo
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * Used where the caller is a Fragment; permission is forwarded to the notice dialog so its confirm
 * button can ask for it again.
 */
internal class CameraPermissionCallback(
    private val fragment: Fragment,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val permission: String,
) : OnPermissionCallback {

    override fun onDenied(
        permissions: List<String>,
        neverAskAgain: Boolean
    ) {
        // A denial without never-ask-again does nothing here: no toast and no dialog.
        if (neverAskAgain) {
            // 提示语言
            val tip = fragment.getString(R.string.tip_permission_camera)
            // 封装数据
            val title = StringUtils.getString(R.string.tip_tips)
            val confirm = StringUtils.getString(R.string.confirm)
            val cancel = StringUtils.getString(R.string.cancel)
            // The dialog is not cancelable, so back presses and outside taps do not close it; only
            // its cancel or confirm text can.
            CustomDialog.show(
                PermissionNoticeBinder(
                    title,
                    cancel,
                    confirm,
                    tip,
                    R.layout.dialog_layout_custom_notice,
                    fragment,
                    permission,
                )
            ).setMaskColor(ColorUtils.getColor(R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
    }

    override fun onGranted(
        permissions: List<String>,
        allGranted: Boolean
    ) {
        if (allGranted) {
            val isCrop = albumInfo.isCrop
            PictureSelector.create(fragment)
                    .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                .setSandboxFileEngine(_sandBoxEngine)
                // 5 MB
                .setSelectMaxFileSize(5 * 1048576L)
                .let {
                    // let returns either the model with the crop engine set or the unchanged
                    // model, so the chain can continue into forResult.
                    if (isCrop) {
                        it.setCropEngine(_imageCropEngine)
                    } else {
                        it
                    }
                }.forResult(
                    SingleAlbumResultCallback(
                        albumInfo,
                        onResult
                    )
                )
        } else {
            // Reached when some requested permissions were granted but not all; the camera is not
            // opened.
            ToastUtils.showShort(R.string.tip_permission_camera)
        }
    }
}

/**
 * Public unlike the fragment variant, and exposes cancel and multi-item callbacks to the caller.
 */
class ActivityCameraPermissionCallback(
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val onCancel: () -> Unit,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (List<LocalMedia>) -> Unit
) : OnPermissionCallback {
    /**
     * Denial only falls through to the OnPermissionCallback default. Nothing is passed to ToastUtils.showShort
     * and onCancel is not called.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        super.onDenied(permissions, doNotAskAgain)
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        // If not every requested permission was granted, the camera stays closed and only
        // tip_permission_camera is passed to ToastUtils.showShort.
        if (allGranted) {
            val isCrop = albumInfo.isCrop
            // Unlike the fragment variant, this chain requests portrait orientation and does not
            // call setDefaultLanguage.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(2)
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1048576L)
                .also { model -> if (isCrop) model.setCropEngine(_imageCropEngine) }
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    // A toast is shown first, then the qualified call reaches the constructor's
                    // onCancel lambda rather than this override of the same name.
                    override fun onCancel() {
                        ToastUtils.showShort(R.string.msg_operation_canceled)
                        this@ActivityCameraPermissionCallback.onCancel()
                    }

                    override fun onResult(result: ArrayList<LocalMedia>?) {
                        // A null or empty result passes return_data_error to ToastUtils.showShort and returns
                        // without calling onResult or onResults.
                        if (result.isNullOrEmpty()) {
                            ToastUtils.showShort(R.string.return_data_error)
                            return
                        }
                        // With multiSelect, every returned item is logged and the whole list is
                        // handed to onResults; otherwise only the first item reaches onResult.
                        if (albumInfo.multiSelect) {
                            result.map {
                                // size is integer-divided twice, so a 3,500,000-byte file logs
                                // 3,500,000 / 1024 = 3417, then 3417 / 1024 = 3.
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
                            onResults(result)
                        } else {
                            // Index 0 exists because of the empty check above; any further items
                            // are ignored in single-select mode.
                            result[0]
                                .also {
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
                                .run {
                                    // The qualified name targets the constructor's onResult
                                    // lambda, because the listener's own onResult override shares
                                    // the name.
                                    this@ActivityCameraPermissionCallback.onResult(this)
                                }
                        }
                    }

                })
        } else {
            ToastUtils.showShort(R.string.tip_permission_camera)
        }
    }

}
