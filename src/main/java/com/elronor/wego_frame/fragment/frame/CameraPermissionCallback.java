/*
 * Handles the result of a camera permission request for a room details screen. A full grant opens
 * the PictureSelector camera for images and adds a crop engine when AlbumInfo asks for cropping.
 * The result goes to an ImagePickResultListener, which passes the images to the room presenter. A
 * permanent denial shows a centred, non-cancelable notice built by PermissionNoticeDialogBinder
 * with kind 0, whose confirm button opens the camera permission's settings page.
 */
package com.elronor.wego_frame.fragment.frame;

import androidx.fragment.app.FragmentActivity;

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

public final class CameraPermissionCallback implements OnPermissionCallback {

    /**
     * Serves both as the PictureSelector host and as the activity from which the notice's confirm
     * button opens settings.
     */
    public final FragmentActivity activity;
    public final BaseRoomDetailFragment fragment;
    public final AlbumInfo albumInfo;

    public CameraPermissionCallback(FragmentActivity activity, AlbumInfo albumInfo, BaseRoomDetailFragment fragment) {
        this.activity = activity;
        this.albumInfo = albumInfo;
        this.fragment = fragment;
    }


    @Override
    public void onGranted(List permissions, boolean all) {
        // all is true only when every requested permission was granted. A partial grant shows the
        // camera tip instead of opening the camera.
        if (all) {
            boolean crop = albumInfo.isCrop();
            // The size cap passed is 5 * 1024 * 1024 = 5,242,880, in whatever unit PictureSelector
            // expects. The language setters take the library's own numeric codes.
            PictureSelectionCameraModel cameraModel = PictureSelector.create(activity).openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1).setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine()).setSelectMaxFileSize(5 * 1024 * 1024L);
            if (crop) {
                cameraModel.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
            }
            // forResult starts the capture; the listener, not this callback, receives the image
            // list or the cancel.
            cameraModel.forResult(new ImagePickResultListener(albumInfo, fragment));
        } else {
            ToastUtils.showShort(R.string.tip_permission_camera);
        }
    }

    @Override
    public void onDenied(List permissions, boolean never) {
        // never is true when the denial is permanent. Only then is the notice with a settings shortcut
        // shown. A plain denial shows nothing.
        if (never) {
            // The notice body reuses the same camera tip string that a partial grant shows as a
            // toast.
            String cameraPermission = activity.getString(R.string.tip_permission_camera);
            // setCancelable(false) leaves the notice's own buttons as the way to close it: cancel
            // only dismisses, and confirm opens the settings page, then dismisses.
            CustomDialog.show(new PermissionNoticeDialogBinder(
                    StringUtils.getString(R.string.tip_tips),
                    StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.confirm),
                    cameraPermission,
                    R.layout.dialog_layout_custom_notice,
                    activity, 0)
            ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
        }
    }
}
