/*
 * Permission callbacks that open the PictureSelector image camera once every requested permission
 * is granted, and route the capture back to the caller. All three callbacks build the same
 * selector chain: image camera, the shared _sandBoxEngine, a 5 MiB file size cap, and
 * _imageCropEngine added only when albumInfo.isCrop is true. They differ in host and in how
 * results travel. The fragment variant hands lists to onResults and offers a settings dialog after
 * a permanent denial. The activity variant hands one LocalMedia to resultCallback and reports
 * cancels. The single variant hands results to AlbumResultListenerTwo. A partial grant shows the
 * camera permission toast instead.
 */
package com.elronor.wego_component.dialogX.album

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.blankj.utilcode.util.StringUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import androidx.appcompat.app.AppCompatActivity

/**
 * Needs a Fragment host, because both PictureSelector.create and
 * XXPermissions.startPermissionActivity are given the fragment. permission is the one name
 * reopened in settings after a permanent denial.
 */
class AlbumPermissionCallback(private val fragment: Fragment, private val albumInfo: AlbumInfo,
                              private val onResults: (ArrayList<LocalMedia>) -> Unit, private val permission: String): OnPermissionCallback {
    /**
     * Does nothing when doNotAskAgain is false, so a plain denial shows no message; only a
     * permanent denial opens the notice dialog.
     */
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        if (doNotAskAgain) {
            // The dialog body always uses the camera permission message, whatever name permission
            // holds.
            val contentText = fragment.getString(R.string.tip_permission_camera)
            val hostFragment = fragment
            val permissionName = permission
            val title = StringUtils.getString(R.string.tip_tips)
            val confirmText = StringUtils.getString(R.string.confirm)
            val cancelText = StringUtils.getString(R.string.cancel)
            // All text is read before the dialog is shown, so onBind only assigns captured strings
            // to the views of dialog_layout_custom_notice. setCancelable(false) at the end of the
            // chain means the user must press cancel or confirm to close it.
            CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_layout_custom_notice){
                override fun onBind(dialog: CustomDialog, v: View) {
                    // bind attaches the generated view binding to the view DialogX inflated, so
                    // the binding's fields refer to that layout's children.
                    DialogLayoutCustomNoticeBinding.bind(v).apply {
                        tipsTextView.text = title
                        cancelTextView.text = cancelText
                        // Cancel only dismisses; the permission stays denied and no result
                        // callback runs.
                        cancelTextView.setOnClickListener(DismissClickListener(dialog))
                        confirmTextView.text = confirmText
                        confirmTextView.setOnClickListener(object : View.OnClickListener{
                            override fun onClick(view: View) {
                                // Opens the system permission page for just this permission, since
                                // the runtime prompt no longer appears after doNotAskAgain. The
                                // dialog is dismissed afterwards in the same click.
                                XXPermissions.startPermissionActivity(hostFragment, arrayOf(permissionName))
                                dialog.dismiss()
                            }
                        })
                        contentTextView.text = contentText
                    }
                }
            }).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
        }
    }

    /**
     * Only a full grant opens the camera. If allGranted is false, even with some permissions
     * granted, a toast is shown and no selector is created.
     */
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            val hostFragment = fragment
            val crop = albumInfo.isCrop
            val albumInfo1 = albumInfo
            val onResults1 = onResults
            // The size cap is 5 * 1024 * 1024 = 5,242,880 bytes, written as a Long. The builder is
            // kept in model so the crop engine can be added conditionally before forResult starts
            // the capture.
            val model = PictureSelector.create(hostFragment).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1024 * 1024L)
            if (crop) {
                model.setCropEngine(_imageCropEngine)
            }
            model.forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onCancel() {
                        ToastUtils.showShort(R.string.msg_operation_canceled)
                    }

                    // Mirrors AlbumMultiResultListener, using albumInfo1 and onResults1 captured
                    // above, except that a single-select capture is passed on too.
                    override fun onResult(data: ArrayList<LocalMedia>?) {
                        if (data.isNullOrEmpty()) {
                            ToastUtils.showShort(R.string.return_data_error)
                            return
                        }
                        // multiSelect is read from albumInfo1, the copy captured when onGranted
                        // ran.
                        if (albumInfo1.multiSelect) {
                            data.map {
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
                            // The whole list is passed on unchanged after logging; the list that
                            // map returns is discarded.
                            onResults1.invoke(data)
                        } else {
                            // Only the first item is read and passed on, as a one-item list. The
                            // empty check above guarantees it exists.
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
                            onResults1.invoke(arrayListOf(media))
                        }
                    }
                })
        } else {
            ToastUtils.showShort(R.string.tip_permission_camera)
        }
    }
}

/**
 * Activity-hosted variant with separate callbacks: cancelCallback runs after the cancel toast, and
 * resultCallback receives a single LocalMedia rather than a list. It does not override onDenied.
 */
class ActivityAlbumPermissionCallback(
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val cancelCallback: () -> Unit,
    private val resultCallback: (LocalMedia) -> Unit
) : OnPermissionCallback {
    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        when (allGranted) {
            true -> {
                // Same chain as AlbumPermissionCallback, but the crop engine is added inside
                // apply, so the whole request stays one expression ending in forResult. 5 * 1024 *
                // 1024.toLong() converts only the last 1024, and Int times Long widens, giving
                // 5,242,880L.
                PictureSelector.create(activity)
                        .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                    .setSandboxFileEngine(_sandBoxEngine)
                    .setSelectMaxFileSize(
                        5 * 1024 * 1024.toLong()
                    )
                    .apply {
                        if (albumInfo.isCrop) setCropEngine(_imageCropEngine)
                    }
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            // This guard comes before result[0]. A null or empty result reports
                            // through ToastUtils.showShort and calls neither callback.
                            if (result == null || result.isEmpty()) {
                                ToastUtils.showShort(R.string.return_data_error)
                            } else {
                                // With multiSelect set, every item is only logged and
                                // resultCallback is not called; the LocalMedia callback is reached
                                // only through the else branch.
                                if (albumInfo.multiSelect) {
                                    result.map {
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
                                    // Only the first item is used; any further items are ignored.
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

                        // Cancel shows the toast first, then calls cancelCallback. This is the
                        // only path in this class that reports a cancel to the caller.
                        override fun onCancel() {
                            ToastUtils.showShort(R.string.msg_operation_canceled)
                            cancelCallback()
                        }
                    })
            }

            else -> {
                // A partial grant shows the toast and calls neither cancelCallback nor
                // resultCallback.
                ToastUtils.showShort(R.string.tip_permission_camera)
            }
        }
    }
}

/**
 * Activity-hosted variant that hands result handling to AlbumResultListenerTwo, built from the
 * same albumInfo and the single-item onResult callback.
 */
class SingleAlbumPermissionCallback(
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit
) : OnPermissionCallback {
    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        if (allGranted) {
            // Unlike the other two variants, this chain calls setVideoQuality(1) and not
            // setDefaultLanguage(1); the size cap is the same 5,242,880 bytes.
            val model = PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(2)
                .setVideoQuality(1)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1024 * 1024L)
            // 需要裁剪时才设置裁剪引擎
            if (albumInfo.isCrop) {
                model.setCropEngine(_imageCropEngine)
            }
            // forResult starts the capture, so setCropEngine has to be called before it to take
            // part.
            model.forResult(AlbumResultListenerTwo(albumInfo, onResult))
        } else {
            // A partial grant only shows a toast; onResult is not called from here.
            ToastUtils.showShort(R.string.tip_permission_camera)
        }
    }

}
