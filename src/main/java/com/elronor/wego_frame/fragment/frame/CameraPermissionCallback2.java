/*
 * Reacts to the camera permission request. A full grant opens the PictureSelector camera for
 * images and routes the capture to AlbumResultCallback with the same albumInfo and fragment. A
 * partial grant only shows a toast, and a permanent denial shows a centred notice dialog that
 * cannot be cancelled.
 */
package com.elronor.wego_frame.fragment.frame;

import com.hjq.permissions.OnPermissionCallback;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;

import java.util.List;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

public final class CameraPermissionCallback2 implements OnPermissionCallback {
    /**
     * Despite its name this is a Fragment; it supplies the permission string, the host activity
     * for the dialog and the PictureSelector context.
     */
    public final androidx.fragment.app.Fragment activity;
    public final AlbumInfo albumInfo;
    public final BaseRoomDetailFragment fragment;

    public CameraPermissionCallback2(androidx.fragment.app.Fragment activity, AlbumInfo albumInfo, BaseRoomDetailFragment fragment) {
        this.activity = activity;
        this.albumInfo = albumInfo;
        this.fragment = fragment;
    }

    @Override
    public void onDenied(List permissions, boolean never) {
        // Permanently denied: explain why the camera permission is needed
        if (never) {
            String cameraPermission = this.activity.getString(R.string.tip_permission_camera);
            CustomDialog.show(new PermissionNoticeDialogBinder(StringUtils.getString(R.string.tip_tips), StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.confirm), cameraPermission, R.layout.dialog_layout_custom_notice, this.activity.requireActivity(), 1))
                    .setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(false);
        }
    }

    @Override
    public void onGranted(List permissions, boolean all) {
        // A partial grant counts as failure: the camera opens only when every requested permission
        // was granted.
        if (!all) {
            ToastUtils.showShort(R.string.tip_permission_camera);
            return;
        }
        boolean isCrop = this.albumInfo.isCrop();
        // 5242880 is 5 × 1024 × 1024 bytes, so a file exactly at this limit logs size 5 through
        // AlbumResultCallback's size / 1024 / 1024.
        PictureSelectionCameraModel cameraModel = PictureSelector.create(this.activity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1).setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine()).setSelectMaxFileSize(5242880L);
        // Cropping is opt-in per albumInfo; without it the camera model is given no crop engine.
        if (isCrop) {
            cameraModel.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
        }
        cameraModel.forResult(new AlbumResultCallback(this.albumInfo, this.fragment));
    }
}
