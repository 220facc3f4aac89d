/*
 * Binds a notice dialog for a shared room, filling the layout's four text views with the given
 * strings. Cancel only closes the dialog. Confirm opens the room from shareToModel and then closes
 * the dialog.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_core.share.bean.ShareToModel

class RoomShareOnBind(private val title: String, private val cancel: String, private val confirm: String, private val content: String, layoutRes: Int, private val owner: PrivacyChatSessionActivity, private val shareToModel: ShareToModel) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        val vb = DialogLayoutCustomNoticeBinding.bind(v)
        vb.tipsTextView.text = title
        vb.cancelTextView.text = cancel
        vb.cancelTextView.setOnClickListener(RoomShareCancelListener(dialog))
        vb.confirmTextView.text = confirm
        // The listener holds the same dialog it closes after it opens the room.
        vb.confirmTextView.setOnClickListener(RoomShareConfirmListener(dialog, owner, shareToModel))
        vb.contentTextView.text = content
    }
}
