/*
 * Binds a notice dialog for a shared game, putting the given title, button labels and content into
 * the layout's text views. Cancel only closes the dialog. Confirm asks the owner's presenter to
 * join with info, then closes the dialog.
 */
package com.elronor.wego_netease.activity.session

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutCustomNoticeBinding
import com.elronor.wego_core.lorrador.bean.LorradorGameShareInfo

class LorradorShareOnBind(private val title: String, private val cancel: String, private val confirm: String, private val content: String, layoutRes: Int, private val owner: PrivacyChatSessionActivity, private val info: LorradorGameShareInfo) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // Binding assumes the layout passed as layoutRes holds these four text views.
        val vb = DialogLayoutCustomNoticeBinding.bind(v)
        vb.tipsTextView.text = title
        vb.cancelTextView.text = cancel
        vb.cancelTextView.setOnClickListener(LorradorShareCancelListener(dialog))
        vb.confirmTextView.text = confirm
        vb.confirmTextView.setOnClickListener(LorradorShareJoinListener(dialog, owner, info))
        vb.contentTextView.text = content
    }
}
