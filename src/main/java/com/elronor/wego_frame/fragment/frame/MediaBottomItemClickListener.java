/*
 * Handles a tap on a media source row. A TakePhoto row opens the camera at once if the CAMERA
 * permission is held and asks for it through XXPermissions otherwise. A LocalAlbum row opens the
 * image gallery configured from AlbumInfo's crop, max count and GIF settings. Mode 0 sends camera
 * results to MediaResultCallback, gallery results to AlbumResultCallback and permission results to
 * CameraPermissionCallback with the host activity. Any other mode sends both camera and gallery
 * results to MediaResultCallback2 and permission results to CameraPermissionCallback2 with the
 * host fragment. The dialog is closed after every tap, whether or not a picker was opened.
 */
package com.elronor.wego_frame.fragment.frame;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dylanc.longan.ActivityKt;
import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.luck.picture.lib.basic.PictureSelectionCameraModel;
import com.luck.picture.lib.basic.PictureSelectionModel;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.elronor.wego_component.adapter.BottomItemAdapter;
import com.elronor.wego_component.dialogX.album.GifFilterListener;
import com.elronor.wego_component.media.AlbumInfo;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;
import com.elronor.wego_core.item.BottomItem;
import com.elronor.wego_core.item.ItemType;

public final class MediaBottomItemClickListener implements OnItemClickListener {
    public final AlbumInfo albumInfo;
    public final BottomItemAdapter adapter;
    public final CustomDialog dialog;
    public final Fragment hostFragment;
    /**
     * Fixed at construction; MediaBottomDialogBinder passes 0.
     */
    public final int caseIndex;
    public final BaseRoomDetailFragment roomFragment;

    public MediaBottomItemClickListener(BottomItemAdapter adapter, CustomDialog dialog, Fragment hostFragment, AlbumInfo albumInfo, BaseRoomDetailFragment roomFragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.adapter = adapter;
        this.dialog = dialog;
        this.hostFragment = hostFragment;
        this.albumInfo = albumInfo;
        this.roomFragment = roomFragment;
    }

    @Override // com.chad.library.adapter.base.listener.OnItemClickListener
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The case index only selects which result and permission callbacks handle the picked media
        switch (this.caseIndex) {
            case 0: {
                // getItemOrNull gives null for a position outside the list; nothing is launched
                // then, but the dialog still closes below.
                BottomItem item = (BottomItem) this.adapter.getItemOrNull(position);
                if (item != null) {
                    ItemType itemType = item.getItemType();
                    switch (itemType) {
                        case TakePhoto: {
                            // requireContext throws IllegalStateException if the fragment is no
                            // longer attached, so this must run while the host fragment is
                            // attached.
                            Context context = this.hostFragment.requireContext();
                            if (ActivityKt.isPermissionGranted(context, "android.permission.CAMERA")) {
                                boolean crop = this.albumInfo.isCrop();
                                // Camera shots are limited to 5 MB
                                PictureSelectionCameraModel model = PictureSelector.create(this.hostFragment)
                                        .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                                        .setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine())
                                        .setSelectMaxFileSize(5 * 1048576L);
                                // A crop engine is set only when AlbumInfo asks for cropping;
                                // otherwise no crop step is configured.
                                if (crop) {
                                    model.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
                                }
                                model.forResult(new MediaResultCallback(this.albumInfo, this.roomFragment));
                                break;
                            }
                            // Without the permission the camera is not opened here; the request's
                            // callback gets the host activity with the same AlbumInfo and room
                            // fragment that the direct path uses.
                            String[] permissions = {"android.permission.CAMERA"};
                            CameraPermissionCallback permissionCallback = new CameraPermissionCallback(this.hostFragment.requireActivity(), this.albumInfo, this.roomFragment);
                            XXPermissions.with(this.hostFragment).permission(new String[][]{permissions}).request(permissionCallback);
                            break;
                        }
                        case LocalAlbum: {
                            boolean crop = this.albumInfo.isCrop();
                            int maxSelectNum = this.albumInfo.getMaxSelectNum();
                            boolean displayGif = this.albumInfo.isDisplayGif();
                            // GIF and WebP inclusion both follow displayGif, and GifFilterListener
                            // gets the same flag, so the three stay consistent; the size cap is 5
                            // × 1048576 = 5,242,880 bytes, as for the camera, and maxSelectNum
                            // limits how many images can be picked.
                            PictureSelectionModel model = PictureSelector.create(this.hostFragment)
                                    .openGallery(SelectMimeType.ofImage()).isGif(displayGif).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(displayGif).setSelectMaxFileSize(5 * 1048576L).isEmptyResultReturn(true).setQueryFilterListener(new GifFilterListener(displayGif))
                                    .isDisplayCamera(false).setRequestedOrientation(1).setMaxSelectNum(maxSelectNum)
                                    .setImageEngine(ImageSelectorKitKt.get_coilImageEngine())
                                    .setCompressEngine(ImageSelectorKitKt.get_imageCompressEngine()).setSelectionMode(2);
                            if (crop) {
                                model.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
                            }
                            // In mode 0, gallery picks go to AlbumResultCallback, while camera
                            // shots above go to MediaResultCallback.
                            model.forResult(new AlbumResultCallback(this.albumInfo, this.roomFragment));
                            break;
                        }
                        // Any other row type starts nothing.
                        default:
                            break;
                    }
                }
                // Closing happens after the picker or permission request has been started, and
                // also when the row was null or of another type.
                this.dialog.dismiss();
                return;
            }
            default: {
                BottomItem item = (BottomItem) this.adapter.getItemOrNull(position);
                if (item != null) {
                    ItemType itemType = item.getItemType();
                    switch (itemType) {
                        case TakePhoto: {
                            Context context = this.hostFragment.requireContext();
                            if (ActivityKt.isPermissionGranted(context, "android.permission.CAMERA")) {
                                boolean crop = this.albumInfo.isCrop();
                                // Camera shots are limited to 5 MB
                                PictureSelectionCameraModel model = PictureSelector.create(this.hostFragment)
                                        .openCamera(SelectMimeType.ofImage()).setLanguage(2).setDefaultLanguage(1)
                                        .setSandboxFileEngine(ImageSelectorKitKt.get_sandBoxEngine())
                                        .setSelectMaxFileSize(5 * 1048576L);
                                if (crop) {
                                    model.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
                                }
                                // In this mode, camera and gallery picks share
                                // MediaResultCallback2, which sends them as image messages in the
                                // room.
                                model.forResult(new MediaResultCallback2(this.albumInfo, this.roomFragment));
                                break;
                            }
                            String[] permissions = {"android.permission.CAMERA"};
                            // Unlike mode 0, the permission callback receives the fragment itself
                            // rather than its activity.
                            CameraPermissionCallback2 permissionCallback = new CameraPermissionCallback2(this.hostFragment, this.albumInfo, this.roomFragment);
                            XXPermissions.with(this.hostFragment).permission(new String[][]{permissions}).request(permissionCallback);
                            break;
                        }
                        case LocalAlbum: {
                            boolean crop = this.albumInfo.isCrop();
                            int maxSelectNum = this.albumInfo.getMaxSelectNum();
                            boolean displayGif = this.albumInfo.isDisplayGif();
                            PictureSelectionModel model = PictureSelector.create(this.hostFragment)
                                    .openGallery(SelectMimeType.ofImage()).isGif(displayGif).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(displayGif).setSelectMaxFileSize(5 * 1048576L).isEmptyResultReturn(true).setQueryFilterListener(new GifFilterListener(displayGif))
                                    .isDisplayCamera(false).setRequestedOrientation(1).setMaxSelectNum(maxSelectNum)
                                    .setImageEngine(ImageSelectorKitKt.get_coilImageEngine())
                                    .setCompressEngine(ImageSelectorKitKt.get_imageCompressEngine()).setSelectionMode(2);
                            if (crop) {
                                model.setCropEngine(ImageSelectorKitKt.get_imageCropEngine());
                            }
                            // The gallery setup matches mode 0; only the result callback differs.
                            model.forResult(new MediaResultCallback2(this.albumInfo, this.roomFragment));
                            break;
                        }
                        default:
                            break;
                    }
                }
                // As in mode 0, the dialog closes whatever the row was.
                this.dialog.dismiss();
                return;
            }
        }
    }
}
