/*
 * Receives the result of a PictureSelector image pick on the theme edit screen. It takes the first
 * item and prefers its compressed path over its available path. It stores that path as the
 * activity's roomBgUrl, enables the upload button, and loads the image into the theme preview with
 * Coil. A cancel or an empty result only shows a toast. An empty path is still stored before its
 * error toast.
 */
package com.elronor.wego_frame.activity;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.dialogX.album.AlbumDialogExtKt;

import app.binding2.ThemeEditFrameBinding;

import java.util.ArrayList;
import com.blankj.utilcode.util.ToastUtils;

public final class ThemeImagePickCallback implements OnResultCallbackListener<LocalMedia> {
    public final RoomFrameThemeEditActivity activity;

    public final ThemeEditFrameBinding binding;

    public ThemeImagePickCallback(RoomFrameThemeEditActivity roomFrameThemeEditActivity, ThemeEditFrameBinding themeEditFrameBinding) {
        this.activity = roomFrameThemeEditActivity;
        this.binding = themeEditFrameBinding;
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override // com.luck.picture.lib.interfaces.OnResultCallbackListener
    public final void onResult(ArrayList arrayList) {
        // A null or empty list returns here before roomBgUrl changes, so the earlier choice is
        // kept.
        if (arrayList == null || arrayList.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error);
            return;
        }
        AlbumDialogExtKt.resetAspectRatio();
        // Only the first selected item is used; any further items are ignored.
        LocalMedia localMedia = (LocalMedia) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
        String compressPath;
        // Falls back to the original file when there is no compressed copy.
        if (localMedia == null || (compressPath = localMedia.getCompressPath()) == null) {
            compressPath = localMedia != null ? localMedia.getAvailablePath() : null;
            if (compressPath == null) {
                compressPath = "";
            }
        }
        RoomFrameThemeEditActivity roomFrameThemeEditActivity = this.activity;
        final ThemeEditFrameBinding themeEditFrameBinding = this.binding;
        // This is set even when the path is empty, so ThemeBuyClickListener will then see an empty
        // roomBgUrl and ask the user to choose a theme.
        roomFrameThemeEditActivity.roomBgUrl = compressPath;
        // Upload is enabled before the empty-path check, so it stays enabled even when the toast
        // below fires.
        themeEditFrameBinding.uploadThemeTextView.setEnabled(true);
        if (!(compressPath.length() > 0)) {
            roomFrameThemeEditActivity.toast(R.string.return_data_error);
            return;
        }
        final ShapeableImageView shapeableImageView = themeEditFrameBinding.themeImageView;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivChooseYourTheme");
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(shapeableImageView.getContext());
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(shapeableImageView.getContext());
        requestBuilder.data(compressPath);
        requestBuilder.target(shapeableImageView);
        coil.request.ImageRequest request = requestBuilder.build();
        // enqueue loads the image asynchronously, so this method returns before the preview
        // updates.
        imageLoader.enqueue(request);
    }
}
