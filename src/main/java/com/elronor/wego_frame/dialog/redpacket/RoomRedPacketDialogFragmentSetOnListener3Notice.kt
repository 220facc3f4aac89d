package com.elronor.wego_frame.dialog.redpacket

import com.blankj.utilcode.util.f_2
import com.kongzue.dialogx.dialogs.CustomDialog
import com.obdarel.sdk.pri_mini.u2_2
import com.elronor.wego_component.R

internal class RoomRedPacketDialogFragmentSetOnListener3Notice(
    private val fragment: RoomRedPacketDialogFragment
) : (String) -> Unit {

    /**
     * Shows the notice in a centered, non-cancelable dialog with tips title and confirm and cancel
     * buttons.
     */
    override fun invoke(notice: String) {
        val title = u2_2.D(R.string.tip_tips, null)
        val okButtonText = u2_2.D(R.string.confirm, null)
        val cancelButtonText = u2_2.D(R.string.cancel, null)
        CustomDialog
            .show(
                CustomNoticeOnBindView(
                    title,
                    cancelButtonText,
                    okButtonText,
                    notice,
                    R.layout.dialog_layout_custom_notice,
                    0
                )
            )
            .setMaskColor(f_2.y(R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
        // Dismissed right after the notice opens, so the notice stays on screen without this
        // fragment.
        fragment.dismiss()
    }

}
