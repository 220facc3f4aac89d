/*
 * Handles the animated-avatar option in the album selector dialog. If userInfo allows GIF avatar
 * upload, it opens a gallery that accepts GIF and WebP and hands the pick to
 * SandboxResultCallback. Otherwise it shows a centered, non-cancelable notice with cancel and
 * become-VIP texts. The selector dialog is dismissed in both cases.
 */
package com.elronor.wego_user.activity.info;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialogx.dialogs.CustomDialog;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.blankj.utilcode.util.StringUtils;
import com.elronor.wego_component.dialogX.album.GifFilterListener;
import com.elronor.wego_component.pictureselector.ImageSelectorKitKt;
import com.elronor.wego_core.R;
import com.elronor.wego_core.user.bean.UserInfo;
import com.elronor.wego_frame.dialog.redpacket.CustomNoticeOnBindView;

import app.databinding2.DialogUserEditAlbumSelectorBinding;

/**
 * GIF头像点击监听器
 */
public final class GifAvatarClickListener implements View.OnClickListener {
    /**
     * This value is captured at construction, so later changes to the user's rights are not seen
     * by this listener. A null value counts as not allowed.
     */
    public final UserInfo userInfo;
    public final AppCompatActivity activity;
    public final CustomDialog dialog;
    public final UserInfoDetailsActivity detailsActivity;

    public GifAvatarClickListener(UserInfo userInfo, AppCompatActivity appCompatActivity, DialogUserEditAlbumSelectorBinding dialogUserEditAlbumSelectorBinding, CustomDialog customDialog, UserInfoDetailsActivity userInfoDetailsActivity) {
        this.userInfo = userInfo;
        this.activity = appCompatActivity;
        this.dialog = customDialog;
        this.detailsActivity = userInfoDetailsActivity;
    }

    @Override
    public final void onClick(View v) {
        final UserInfo userInfo = this.userInfo;
        final AppCompatActivity activity = this.activity;
        if (userInfo == null ? false : userInfo.allowGifAvatarUpload()) {
            // The size limit is 2 * 1024 * 1024 = 2,097,152 bytes, smaller than the 5,242,880 used
            // for still images. Unlike the still-image paths, no crop engine is set here. The
            // result goes to SandboxResultCallback, which uploads the sandbox or real path.
            PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).isGif(true).isPreviewImage(true).isMaxSelectEnabledMask(true).isWebp(true).setSelectMaxFileSize(2 * ((long) 1024) * 1024).isEmptyResultReturn(true).setQueryFilterListener(new GifFilterListener(true)).isDisplayCamera(false).setRequestedOrientation(1).setMaxSelectNum(1).setImageEngine(ImageSelectorKitKt.get_coilImageEngine()).setCompressEngine(ImageSelectorKitKt.get_imageCompressEngine()).setSelectionMode(2).forResult(new SandboxResultCallback(detailsActivity));
        } else {
            String tipsText = activity.getString(R.string.user_support_uploading_gif_avatars_tips);
            String vipText = activity.getString(R.string.become_vip);
            // setCancelable(false) stops back presses and outside taps from closing the notice, so
            // it closes only through its own views.
            CustomDialog.show(new CustomNoticeOnBindView(StringUtils.getString(com.elronor.wego_component.R.string.tip_tips), StringUtils.getString(com.elronor.wego_component.R.string.cancel), vipText, tipsText, com.elronor.wego_component.R.layout.dialog_layout_custom_notice, 5)).setMaskColor(com.blankj.utilcode.util.ColorUtils.getColor(com.elronor.wego_component.R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false);
        }
        // This runs after either branch, so the selector dialog closes whether the gallery opened
        // or the notice was shown.
        dialog.dismiss();
    }
}
