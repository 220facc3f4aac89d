/*
 * Reacts to the outcome of a camera permission request. When every requested permission is
 * granted, it opens the PictureSelector camera for images with a sandbox file engine and a maximum
 * file size. It adds a crop engine only if the AlbumInfo asks for cropping. The shot goes to a
 * PreviewResultListener bound to the same AlbumInfo and edit activity. Otherwise it shows a toast
 * about the camera permission.
 */
package com.elronor.wego_frame.activity;

import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;

import java.util.List;
import com.blankj.utilcode.util.ToastUtils;

/**
 * The activity field drives PictureSelector.create, while editActivity is only passed on to the
 * result listener.
 */
public final class CameraPermissionCallback implements OnPermissionCallback {
    public final AppCompatActivity activity;
    public final AlbumInfo albumInfo;
    public final RoomFrameEditActivity editActivity;

    public CameraPermissionCallback(AppCompatActivity appCompatActivity, AlbumInfo albumInfo, RoomFrameEditActivity roomFrameEditActivity) {
        this.activity = appCompatActivity;
        this.albumInfo = albumInfo;
        this.editActivity = roomFrameEditActivity;
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onDenied(List list, boolean doNotAskAgain) {
        OnPermissionCallback.super.onDenied(list, doNotAskAgain);
    }

    @Override // com.hjq.permissions.OnPermissionCallback
    public void onGranted(List list, boolean allGranted) {
        // A partial grant (allGranted false) is treated like a refusal and falls through to the
        // toast.
        if (allGranted) {
            AlbumInfo albumInfo = this.albumInfo;
            boolean isCrop = albumInfo.isCrop();
            PictureSelectionCameraModel selectMaxFileSize = PictureSelector.create(this.activity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1).setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine()).setSelectMaxFileSize(5242880L);
            // Cropping is chosen per AlbumInfo; when isCrop() is false no crop engine is set on
            // the camera model.
            if (isCrop) {
                selectMaxFileSize.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
            }
            // The same AlbumInfo goes to the listener, so its multi-select flag decides how the
            // camera result is handled.
            selectMaxFileSize.forResult(new PreviewResultListener(albumInfo, this.editActivity));
            return;
        }
        ToastUtils.showShort(R.string.tip_permission_camera);
    }
}
