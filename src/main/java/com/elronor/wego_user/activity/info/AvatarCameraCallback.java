/*
 * Receives the picture selector's camera result for the avatar and passes the path of the first
 * returned item to UserInfoDetailsActivity.uploadAvatar, preferring the compressed file.
 */
package com.elronor.wego_user.activity.info;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;

import java.util.ArrayList;

/**
 * 头像相机回调
 */
public final class AvatarCameraCallback implements OnResultCallbackListener {
    public final UserInfoDetailsActivity activity;

    public AvatarCameraCallback(UserInfoDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel() {
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override
    public void onResult(ArrayList result) {
        // A null or empty list shows an error toast and uploads nothing; only the first item is
        // used and any others are ignored.
        if (result != null && !result.isEmpty()) {
            LocalMedia localMedia = (LocalMedia) kotlin.collections.CollectionsKt.first(result);
            String compressPath = localMedia.getCompressPath();
            // getCompressPath is null when no compressed copy exists, so the available path is
            // uploaded instead.
            if (compressPath == null) {
                compressPath = localMedia.getAvailablePath();
            }
            UserInfoDetailsActivity.uploadAvatar(activity, compressPath);
        } else {
            ToastUtils.showShort(R.string.return_data_error);
        }
    }
}
