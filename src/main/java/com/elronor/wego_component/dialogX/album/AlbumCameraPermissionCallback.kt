/*
 * Camera permission callbacks. Once every requested permission is granted, they open the picture
 * selector's camera in image mode with the sandbox engine and a 5 MB size limit, and add the crop
 * engine when albumInfo.isCrop is set. AlbumCameraPermissionCallback sends the shot to
 * DefaultPermissionResultListener with a list callback. CameraNoticePermissionCallback sends it to
 * CameraResultListener with both a single-item and a list callback. A partial grant shows a
 * camera-permission toast instead, and CameraNoticePermissionCallback also answers a permanent
 * denial with a notice dialog.
 */
package com.elronor.wego_component.dialogX.album

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.luck.picture.lib.basic.PictureSelectionCameraModel
import com.blankj.utilcode.util.StringUtils

/**
 * 相机权限申请回调，授权后打开相机拍照
 * @param activity AppCompatActivity
 * @param albumInfo AlbumInfo
 * @param onResults (ArrayList<LocalMedia>) -> Unit
 */
class AlbumCameraPermissionCallback(
    /** 拍摄的上下文 */
    private val activity: AppCompatActivity,
    /** 拍照参数 */
    private val albumInfo: AlbumInfo,
    /** 拍照结果 */
    private val onResults: (ArrayList<LocalMedia>) -> Unit
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // allGranted is false when only some of the requested permissions were granted, and in
        // that case the camera stays closed.
        if (allGranted) {
            // The L suffix makes the size limit a Long: 5 * 1024 * 1024 = 5,242,880 bytes.
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(2)
                .setDefaultLanguage(1)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1024 * 1024L).apply {
                    // apply keeps the builder chain going, so the crop engine is added only when
                    // needed and forResult still runs on the same builder.
                    if (albumInfo.isCrop) {
                        setCropEngine(_imageCropEngine)
                    }
                }
                .forResult(DefaultPermissionResultListener(albumInfo, onResults))
        } else {
            ToastUtils.showShort(R.string.tip_permission_camera)
        }
    }
}

/**
 * Same camera launch as above, but configured step by step on a PictureSelectionCameraModel, with
 * extra handling for denial.
 */
class CameraNoticePermissionCallback(
    private val activity: FragmentActivity,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit,
    private val onResults: (List<LocalMedia>) -> Unit,
    private val permission: String
) : OnPermissionCallback {
    override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
        // Only a do-not-ask-again denial shows the notice dialog; a plain denial does nothing
        // here. The dialog gets the permission string and the localized title, button and message
        // texts.
        if (doNotAskAgain) {
            val message = activity.getString(R.string.tip_permission_camera)
            CustomDialog.show(CustomNoticeBindView(
                StringUtils.getString(R.string.tip_tips),
                StringUtils.getString(R.string.cancel),
                StringUtils.getString(R.string.confirm),
                message,
                R.layout.dialog_layout_custom_notice,
                activity,
                permission
            ))
        }
    }

    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
        if (allGranted) {
            val crop = albumInfo.isCrop
            val model: PictureSelectionCameraModel = PictureSelector.create(this.activity)
                    .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1024 * 1024L)
            // The crop engine must be set on the model before forResult, because forResult starts
            // the camera with whatever configuration the model holds at that moment.
            if (crop) {
                model.setCropEngine(_imageCropEngine)
            }
            model.forResult(CameraResultListener(albumInfo, onResult, onResults))
        } else {
            ToastUtils.showShort(R.string.tip_permission_camera)
        }
    }
}
