/*
 * Handles the result of a camera permission request. Unless every requested permission was
 * granted, it shows a tip toast and stops. Otherwise it opens the PictureSelector camera for
 * images and hands the result to an ImageChooserCallback built from the same AlbumInfo and web
 * activity.
 */
package com.elronor.wego_web.activity;

import com.blankj.utilcode.util.ToastUtils;
import androidx.appcompat.app.AppCompatActivity;

import com.hjq.permissions.OnPermissionCallback;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.elronor.wego_component.R;
import com.elronor.wego_component.media.AlbumInfo;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;

import java.util.List;

public final class CameraPermissionCallback implements OnPermissionCallback {
    public final AppCompatActivity activity;
    public final AlbumInfo albumInfo;
    public final BaseWebViewActivity webActivity;

    public CameraPermissionCallback(AppCompatActivity activity, AlbumInfo albumInfo, BaseWebViewActivity webActivity) {
        this.activity = activity;
        this.albumInfo = albumInfo;
        this.webActivity = webActivity;
    }

    @Override
    public final void onGranted(List<String> list, boolean all) {
        // all is false when any requested permission was denied, so a partial grant also shows the
        // tip and never opens the camera.
        if (!all) {
            ToastUtils.showShort(R.string.tip_permission_camera);
            return;
        }

        boolean isCompress = this.albumInfo.isCrop();
        // The builder is hosted by activity and is configured step by step before forResult
        // launches it; the size cap is 5 * 1024 * 1024 = 5,242,880 in the selector's own unit.
        var model = PictureSelector.create(this.activity)
                        .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                .setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine())
                .setSelectMaxFileSize(5 * 1024 * 1024L);
        // The crop engine is attached only when albumInfo.isCrop() is true.
        if (isCompress) {
            model.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
        }
        model.forResult(new ImageChooserCallback(albumInfo, webActivity));
    }
}
