/*
 * Handles a tap on one of the avatar-source rows in a CustomDialog: position 0 opens the camera,
 * any other position opens the gallery, and the dialog is dismissed either way. The camera path
 * checks the CAMERA permission first. If it is missing, XXPermissions asks for it and
 * CameraPermissionCallback opens the camera after a grant. Results reach AvatarCameraCallback or
 * GalleryResultCallback, and each ends in UserInfoDetailsActivity.uploadAvatar.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dylanc.longan.ActivityKt;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.elronor.wego_component.dialogX.album.GifFilterListener;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;

/**
 * 头像来源点击监听器
 */
public final class AvatarSourceClickListener implements View.OnClickListener {
    public final CustomDialog dialog;
    public final int position;
    public final UserInfoDetailsActivity detailsActivity;
    /**
     * This host builds the selector and checks or requests the permission; detailsActivity is the
     * screen that receives the upload.
     */
    public final AppCompatActivity activity;

    public AvatarSourceClickListener(AppCompatActivity appCompatActivity, CustomDialog customDialog, UserInfoDetailsActivity userInfoDetailsActivity, int i) {
        this.position = i;
        this.activity = appCompatActivity;
        this.dialog = customDialog;
        this.detailsActivity = userInfoDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = position;
        final CustomDialog dialog = this.dialog;
        final UserInfoDetailsActivity detailsActivity = this.detailsActivity;
        final AppCompatActivity activity = this.activity;
        switch (i) {
            case 0:
                // 拍照
                if (ActivityKt.isPermissionGranted(activity, "android.permission.CAMERA")) {
                    // 5 * 1024 * 1024 caps the file at 5,242,880 bytes. The crop engine is set on
                    // the returned model before forResult starts the capture.
                    PictureSelectionCameraModel cameraModel = PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1).setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine()).setSelectMaxFileSize(5 * 1024 * 1024);
                    cameraModel.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
                    cameraModel.forResult(new AvatarCameraCallback(detailsActivity));
                } else {
                    // The request is asynchronous, so the dialog is dismissed below right away and
                    // the camera opens later only if CameraPermissionCallback sees a full grant.
                    XXPermissions.with(activity).permission(new String[][]{new String[]{"android.permission.CAMERA"}}).request(new CameraPermissionCallback(activity, detailsActivity));
                }
                dialog.dismiss();
                return;
            default:
                // The gallery is configured for a single still image. GIF and WebP are switched
                // off both in the selector and in the GifFilterListener query filter. The camera
                // tile is hidden and the size cap is 5,242,880 bytes; the long cast keeps that
                // product in long arithmetic.
                PictureSelectionModel galleryModel = PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).isGif(false).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(false).setSelectMaxFileSize(5 * ((long) 1024) * 1024).isEmptyResultReturn(true).setQueryFilterListener(new GifFilterListener(false)).isDisplayCamera(false).setRequestedOrientation(1).setMaxSelectNum(1).setImageEngine(ImageSelectorKitKt.get_coilImageEngine()).setCompressEngine(ImageSelectorKitKt.get_imageCompressEngine()).setSelectionMode(2);
                galleryModel.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
                // GalleryResultCallback also receives the host so it can read a localized message
                // if an animated file still comes back.
                galleryModel.forResult(new GalleryResultCallback(activity, detailsActivity));
                dialog.dismiss();
                return;
        }
    }
}
