/*
 * Answers the QiNiuDelegate upload and delete callbacks the same way. Each one sends the
 * activity's current modify model to its UserPresenter, so both events end in one user-info
 * update.
 */
package com.elronor.wego_user.activity.info;

import com.elronor.wego_component.ext.QiNiuDelegate;
import com.elronor.wego_component.user.UserPresenter;

/**
 * 七牛上传委托
 * 用于处理七牛云上传和删除操作的回调
 */
public final class QiNiuUploadDelegate implements QiNiuDelegate {
    public final UserInfoDetailsActivity activity;
    public QiNiuUploadDelegate(UserInfoDetailsActivity userInfoDetailsActivity) {
        this.activity = userInfoDetailsActivity;
    }

    @Override
    public void deleteQiNiuUrl() {
        // getModifyModel is read at call time, so the presenter saves whatever the activity has
        // filled in by then.
        UserPresenter mvpPresenter = activity.getMvpPresenter();
        int i = UserInfoDetailsActivity.DEFAULT_INDEX;
        mvpPresenter.updateUserInfo(activity.getModifyModel());
    }

    @Override
    public void uploadQiNiuUrl() {
         UserPresenter mvpPresenter = activity.getMvpPresenter();
         int i = UserInfoDetailsActivity.DEFAULT_INDEX;
         mvpPresenter.updateUserInfo(activity.getModifyModel());
    }
}
