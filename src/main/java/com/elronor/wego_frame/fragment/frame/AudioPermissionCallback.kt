package com.elronor.wego_frame.fragment.frame

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils
import com.calvenor.android.R
import com.hjq.permissions.OnPermissionCallback
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

/**
 * XXPermissions callback of a room action that needs the microphone: runs [block] once the
 * permission is granted. A permanent denial is explained with the notice that opens the settings,
 * as the camera request does.
 */
class AudioPermissionCallback(
    private val block: () -> Unit,
    private val fragment: BaseRoomDetailFragment<*, *>,
) : OnPermissionCallback {

    override fun onGranted(permissions: List<String>, all: Boolean) {
        if (all) block()
    }

    override fun onDenied(permissions: List<String>, never: Boolean) {
        if (!never) return
        val activity = fragment.activity ?: return
        @Suppress("UNCHECKED_CAST")
        CustomDialog.show(
            PermissionNoticeDialogBinder(
                StringUtils.getString(R.string.tip_tips),
                StringUtils.getString(R.string.cancel),
                StringUtils.getString(R.string.confirm),
                activity.getString(R.string.tip_permission_audio),
                R.layout.dialog_layout_custom_notice,
                activity,
                0
            ) as OnBindView<CustomDialog>
        ).setMaskColor(ColorUtils.getColor(R.color.black60)).setAlign(CustomDialog.ALIGN.CENTER).setCancelable(false)
    }
}
