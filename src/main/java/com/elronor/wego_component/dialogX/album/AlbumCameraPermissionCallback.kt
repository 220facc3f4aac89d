package com.elronor.wego_component.dialogX.album

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.m0_2
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine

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

    /**
     * Only CAMERA is requested on this path, so allGranted means the camera permission itself was
     * granted.
     */
    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        if (allGranted) {
            PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setLanguage(2)
                .setDefaultLanguage(1)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1024 * 1024L).apply {
                    // The crop engine is attached only when cropping is requested; otherwise the
                    // photo is returned uncropped.
                    if (albumInfo.isCrop) {
                        setCropEngine(_imageCropEngine)
                    }
                }
                .forResult(AlbumCameraGrantedResultCallback(albumInfo, onResults))
        } else {
            // On a partial or refused grant the camera is never opened; only the camera permission
            // tip is shown.
            m0_2.b(R.string.tip_permission_camera)
        }
    }
}
