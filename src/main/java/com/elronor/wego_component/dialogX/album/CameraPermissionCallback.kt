package com.elronor.wego_component.dialogX.album

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.f_2
import com.blankj.utilcode.util.m0_2
import com.hjq.permissions.OnPermissionCallback
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.a
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.obdarel.sdk.pri_mini.u2_2
import com.elronor.wego_component.R
import com.elronor.wego_component.media.AlbumInfo
import com.elronor.wego_component.pictureselector._imageCropEngine
import com.elronor.wego_component.pictureselector._sandBoxEngine

/**
 * Handles the outcome of the camera permission request. On a full grant it opens the same camera
 * flow as AlbumItemClickListener, but reports through CameraGrantedResultCallback.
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
        // Only a never-ask-again denial shows the notice. A plain denial does nothing, so tapping
        // the item again asks again.
        if (neverAskAgain) {
            // 提示语言
            val tip = fragment.getString(R.string.tip_permission_camera)
            // 封装数据
            val title = u2_2.D(R.string.tip_tips, null)
            val confirm = u2_2.D(R.string.confirm, null)
            val cancel = u2_2.D(R.string.cancel, null)
            // The dialog is not cancelable, so it closes only through its cancel or confirm view.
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
            ).setMaskColor(f_2.y(R.color.black60))
                .setAlign(CustomDialog.ALIGN.CENTER)
                .setCancelable(false)
        }
    }

    override fun onGranted(
        permissions: List<String>,
        allGranted: Boolean
    ) {
        // A partial grant counts as not granted and only shows the camera tip.
        if (allGranted) {
            val isCrop = albumInfo.isCrop
            a.d(
                PictureSelector.create(fragment)
                    .openCamera(SelectMimeType.ofImage()),
                2,
                1
            )
                .setSandboxFileEngine(_sandBoxEngine)
                // 5 MB
                .setSelectMaxFileSize(5 * 1048576L)
                .let {
                    // The crop engine is attached only when albumInfo.isCrop is set. Otherwise the
                    // builder passes through unchanged.
                    if (isCrop) {
                        it.setCropEngine(_imageCropEngine)
                    } else {
                        it
                    }
                }.forResult(
                    CameraGrantedResultCallback(
                        albumInfo,
                        onResult
                    )
                )
        } else {
            m0_2.b(R.string.tip_permission_camera)
        }
    }
}
