/*
 * Uploads the avatar picked in GifAvatarClickListener's GIF-enabled gallery. It passes the first
 * item's sandbox path to UserInfoDetailsActivity.uploadAvatar, or the real path when no sandbox
 * path is set.
 */
package com.elronor.wego_user.activity.info;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;

import java.util.ArrayList;

/**
 * 沙盒结果回调
 */
public final class SandboxResultCallback implements OnResultCallbackListener {
    public final UserInfoDetailsActivity activity;

    public SandboxResultCallback(UserInfoDetailsActivity userInfoDetailsActivity) {
        this.activity = userInfoDetailsActivity;
    }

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
            // 获取结果路径,如果沙盒为空就用本地的
            LocalMedia localMedia = (LocalMedia) kotlin.collections.CollectionsKt.first(list);
            // Unlike the still-image callbacks, this one never reads the compressed path; the
            // sandbox copy comes first and the real path is the fallback.
            String sandboxPath = localMedia.getSandboxPath();
            if (sandboxPath == null) {
                sandboxPath = localMedia.getRealPath();
            }
            UserInfoDetailsActivity.uploadAvatar(activity, sandboxPath);
        }
    }
}
