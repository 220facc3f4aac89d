/*
 * Function object that takes a notice text and shows it in a centered DialogX custom dialog. The
 * dialog uses localized tip, confirm and cancel labels over a dark mask and cannot be canceled by
 * back or outside taps. The red packet fragment is dismissed right after the notice opens, so the
 * notice remains on screen alone.
 */
package com.elronor.wego_frame.dialog.redpacket

import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.StringUtils

internal class RoomRedPacketDialogFragmentSetOnListener3Notice(
    private val fragment: RoomRedPacketDialogFragment
) : (String) -> Unit {

    /**
     * CustomNoticeOnBindView receives title, cancel text, OK text and notice in that order.
     */
    override fun invoke(notice: String) {
        val title = StringUtils.getString(R.string.tip_tips)
        val okButtonText = StringUtils.getString(R.string.confirm)
        val cancelButtonText = StringUtils.getString(R.string.cancel)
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
            .setMaskColor(ColorUtils.getColor(R.color.black60))
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
        fragment.dismiss()
    }

}
