/*
 * Continues the avatar camera flow after XXPermissions answers the CAMERA request. A full grant
 * opens the same camera setup as the direct path and routes the shot to
 * AvatarCameraResultCallback; a partial grant shows a permission tip instead.
 */
package com.elronor.wego_user.activity.info;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;
import com.elronor.wego_core.R;

import java.util.List;

/**
 * 相机权限回调
 */
public final class CameraPermissionCallback implements OnPermissionCallback {
    public final AppCompatActivity appActivity;
    public final UserInfoDetailsActivity detailsActivity;
    @Override
    public final void onDenied(List permissions, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
    }

    @Override
    public final void onGranted(List permissions, boolean allGranted) {
        // allGranted is false when only part of the requested set was granted. With the single
        // CAMERA permission, that case keeps the camera closed and falls through to the tip toast.
        if (allGranted) {
            // These are the same settings as AvatarSourceClickListener, including the
            // 5,242,880-byte cap and the crop engine, so both camera routes give the same kind of
            // result.
            PictureSelectionCameraModel cameraModel = PictureSelector.create(appActivity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1).setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine()).setSelectMaxFileSize(5 * 1024 * 1024);
            cameraModel.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
            cameraModel.forResult(new AvatarCameraResultCallback(detailsActivity));
            return;
        }
        ToastUtils.showShort(R.string.tip_permission_camera);
    }

    public CameraPermissionCallback(AppCompatActivity appActivity, UserInfoDetailsActivity detailsActivity) {
        this.appActivity = appActivity;
        this.detailsActivity = detailsActivity;
    }
}
