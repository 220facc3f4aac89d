/*
 * Sends the user from a notice dialog straight to the settings page for one permission and then
 * closes that dialog; both kind branches do exactly the same.
 */
package com.elronor.wego_frame.fragment.frame;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.hjq.permissions.XXPermissions;
import com.kongzue.dialogx.dialogs.CustomDialog;

/**
 * 点击事件-跳过请求直接进入权限授权页面
 */
public final class PermissionRequestClickListener implements View.OnClickListener {

    /**
     * Switched on in onClick, but 0 and every other value take identical steps.
     */
    public final int kind;
    public final CustomDialog dialog;
    public final FragmentActivity activity;
    public final String permission;

    public PermissionRequestClickListener(CustomDialog dialog, FragmentActivity activity, String permission, int kind) {
        this.kind = kind;
        this.dialog = dialog;
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The single permission is wrapped as one group for XXPermissions, and the dialog
                // is dismissed only after the settings page has been requested.
                XXPermissions.startPermissionActivity(this.activity, new String[][]{new String[]{this.permission}});
                this.dialog.dismiss();
                return;
            default:
                XXPermissions.startPermissionActivity(this.activity, new String[][]{new String[]{this.permission}});
                this.dialog.dismiss();
                return;
        }
    }
}
