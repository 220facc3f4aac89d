/*
 * Receives the picture-selector result when a room is created and shows the chosen image as the
 * cover. The first picked item supplies a path: its compressed file if present, otherwise its
 * available path, otherwise the empty string. That path is stored in the activity's coverImagePath
 * and, when non-empty, loaded into the binding's coverImageView through Coil. An empty or missing
 * result and a cancel each show a toast.
 */
package com.elronor.wego_frame.activity;

import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.dialogX.album.AlbumDialogExtKt;

import app.binding2.RoomCreateBinding;

import java.util.ArrayList;
import com.blankj.utilcode.util.ToastUtils;

public final class RoomCreateResultCallback implements OnResultCallbackListener<LocalMedia> {
    public final RoomCreateActivity activity;
    public final RoomCreateBinding binding;
    public RoomCreateResultCallback(RoomCreateActivity roomCreateActivity, RoomCreateBinding roomCreateBinding) {
        this.activity = roomCreateActivity;
        this.binding = roomCreateBinding;
    }


    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        if (result == null || result.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error);
            return;
        }
        // Runs for every non-empty result, before the path is chosen.
        AlbumDialogExtKt.resetAspectRatio();
        LocalMedia media = (LocalMedia) kotlin.collections.CollectionsKt.firstOrNull(result);
        // Prefer the compressed file, fall back to the available path
        String path;
        // Example: a null compress path with an available path set gives the available path; both
        // null gives "".
        if (media == null || (path = media.getCompressPath()) == null) {
            path = media != null ? media.getAvailablePath() : null;
            if (path == null) {
                path = "";
            }
        }
        // The path is stored even when empty, so this callback never leaves the activity field
        // null.
        this.activity.coverImagePath = path;

        // True only for a non-empty path; the empty case reports through activity.toast rather
        // than ToastUtils.
        if ((this.activity.coverImagePath.length() > 0 ? 1 : 0) != 0) {
            ShapeableImageView coverImageView = this.binding.coverImageView;
            coil.ImageLoader imageLoader = coil.Coil.imageLoader(coverImageView.getContext());
            coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(coverImageView.getContext());
            builder.data(path);
            builder.target(coverImageView);
            builder.placeholder(com.calvenor.android.R.drawable.nim_avatar_default);
            builder.error(com.calvenor.android.R.drawable.nim_avatar_default);
            coil.request.ImageRequest request = builder.build();
            // enqueue loads asynchronously; the same default drawable shows while loading and on
            // failure.
            imageLoader.enqueue(request);
        } else {
            activity.toast(com.calvenor.android.R.string.return_data_error);
        }
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }
}
