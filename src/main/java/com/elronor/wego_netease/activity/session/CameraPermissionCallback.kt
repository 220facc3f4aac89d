package com.elronor.wego_netease.activity.session

import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ToastUtils
import com.hjq.permissions.OnPermissionCallback
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine

class CameraPermissionCallback(
    private val albumActivity: AppCompatActivity,
    private val albumInfo: AlbumInfo,
    private val chatActivity: PrivacyChatSessionActivity
) : OnPermissionCallback {
    /**
     * The camera opens only when every requested permission was granted. A partial grant shows the
     * camera permission tip instead.
     */
    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) {
            // This is the same builder chain as the direct camera path in AlbumItemClickListener.
            // Keep the two in step so both routes behave alike.
            PictureSelector.create(albumActivity)
                .openCamera(SelectMimeType.ofImage())
                .imageRatio(2, 1)
                .setSandboxFileEngine(_sandBoxEngine)
                .setSelectMaxFileSize(5 * 1048576L)
                .apply {
                    if (albumInfo.isCrop)
                        setCropEngine(_imageCropEngine)
                }
                .forResult(CameraResultListener(albumInfo, chatActivity))
        } else
            ToastUtils.showShort(R.string.tip_permission_camera)
    }
}
