/*
 * Shows a notice dialog built from the tips title, the cancel label, the become_vip text and the
 * emoticon tips message. The dialog is centered over a dark mask and can't be cancelled.
 */
package com.elronor.wego_frame.fragment.frame

import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_frame.dialog.redpacket.CustomNoticeOnBindView
import com.blankj.utilcode.util.StringUtils

internal class DynamicFaceDialogOnFaceSelected internal constructor(
  fragment: BaseRoomDetailFragment<*, *>,
) {
  private val fragment = fragment

  internal operator fun invoke(): kotlin.Unit  {
    // Fragment.getString needs an attached context, so calling invoke while the fragment is
    // detached throws.
    val faceTips=  fragment.getString(com.elronor.wego_core.R.string.user_cannot_use_this_emoticon_tips)
    val tips=  fragment.getString(com.elronor.wego_core.R.string.become_vip)
    // Because setCancelable(false) is set, back presses and outside taps leave the dialog open.
    CustomDialog.show(
       CustomNoticeOnBindView( StringUtils.getString(com.elronor.wego_component.R.string.tip_tips)
         , StringUtils.getString(com.elronor.wego_component.R.string.cancel),
        tips,
        faceTips,
        com.elronor.wego_component.R.layout.dialog_layout_custom_notice,
        1))
       .setMaskColor(ColorUtils.getColor(com.elronor.wego_component.R.color.black60))
       .setAlign(CustomDialog.ALIGN.CENTER)
       .setCancelable(false)
   }


}
