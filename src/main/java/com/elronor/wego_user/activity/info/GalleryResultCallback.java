/*
 * Takes the single image picked from the gallery for the avatar. If the file turns out to be GIF
 * or WebP it is rejected; otherwise it is uploaded through UserInfoDetailsActivity.uploadAvatar.
 */
package com.elronor.wego_user.activity.info;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.elronor.wego_component.R;
import com.elronor.wego_component.pictureselector.MediaFormatKit;

import java.util.ArrayList;

/**
 * 相册结果回调
 */
public final class GalleryResultCallback implements OnResultCallbackListener {
    public final AppCompatActivity activity;
    public final UserInfoDetailsActivity detailsActivity;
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
            // The format check looks at the real path of the picked file, falling back to the
            // available path. It therefore judges what the user chose, not the compressed copy
            // uploaded below.
            String realPath = localMedia.getRealPath();
            if (realPath == null) {
                realPath = localMedia.getAvailablePath();
            }
            // A GIF or WebP returns early with a toast and no upload, which backs up the
            // selector's own filters.
            if (MediaFormatKit.INSTANCE.isGifOrWebp(realPath)) {
                ToastUtils.showShort(activity.getString(com.elronor.wego_core.R.string.not_support_dynamic_photo_tip));
                return;
            }
            // The upload prefers the compressed copy. A picked JPEG with a compressed path uploads
            // that path, and one without uploads its available path.
            String compressPath = localMedia.getCompressPath();
            if (compressPath == null) {
                compressPath = localMedia.getAvailablePath();
            }
            UserInfoDetailsActivity.uploadAvatar(detailsActivity, compressPath);
        }
    }

    public GalleryResultCallback(AppCompatActivity appCompatActivity, UserInfoDetailsActivity userInfoDetailsActivity) {
        this.activity = appCompatActivity;
        this.detailsActivity = userInfoDetailsActivity;
    }
}
