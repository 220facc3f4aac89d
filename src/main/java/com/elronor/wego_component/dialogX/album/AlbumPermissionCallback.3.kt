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

class AlbumPermissionCallback(
    private val activity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val onResult: (LocalMedia) -> Unit
) : OnPermissionCallback {
    /**
     * The camera opens only when every requested permission was granted. A partial grant still
     * arrives here but takes the else branch.
     */
    override fun onGranted(
        permissions: MutableList<String>,
        allGranted: Boolean
    ) {
        if (allGranted) {
            // The file size cap is 5 * 1024 * 1024 = 5,242,880 bytes.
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
            // Results go through AlbumResultListenerTwo, so onResult fires only when
            // albumInfo.multiSelect is false.
            model.forResult(AlbumResultListenerTwo(albumInfo, onResult))
        } else {
            m0_2.b(R.string.tip_permission_camera)
        }
    }

}
