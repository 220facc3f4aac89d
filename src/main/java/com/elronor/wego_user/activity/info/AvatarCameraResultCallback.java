/*
 * Handles the camera result once CameraPermissionCallback has opened the camera after a grant. It
 * uploads the first item through UserInfoDetailsActivity.uploadAvatar.
 */
package com.elronor.wego_user.activity.info;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;

import java.util.ArrayList;

/**
 * 头像相机结果回调
 */
public final class AvatarCameraResultCallback implements OnResultCallbackListener {
    /**
     * This is the screen handed to uploadAvatar; it is fixed at construction.
     */
    public final UserInfoDetailsActivity activity;
    @Override
    public void onCancel() {
        // 处理取消操作
        ToastUtils.showShort(R.string.msg_operation_canceled);
    }

    @Override
    public void onResult(ArrayList list) {
        // 处理返回结果
        if (list == null || list.isEmpty()) {
            ToastUtils.showShort(R.string.return_data_error);
        } else {
            // 获取结果路径,如果压缩存在就用压缩的,无则用原始的
            LocalMedia localMedia = (LocalMedia) kotlin.collections.CollectionsKt.first(list);
            String compressPath = localMedia.getCompressPath();
            // If no compressed copy exists, the available path is used. A photo with a compressed
            // path uploads that path, and one without uploads its available path.
            if (compressPath == null) {
                compressPath = localMedia.getAvailablePath();
            }
            UserInfoDetailsActivity.uploadAvatar(activity, compressPath);
        }
    }

    public AvatarCameraResultCallback(UserInfoDetailsActivity activity) {
        this.activity = activity;
    }
}
