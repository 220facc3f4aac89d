package com.elronor.wego_frame.lifecycle

import com.blankj.utilcode.util.f_2
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.activity.TipsDialogBinder
import kotlin.jvm.internal.Ref
import content.h_2

internal class ShowTipsDialogAction(
    private val content: String
) : () -> Unit {

    override fun invoke() {
        // Does nothing unless the current activity is a BaseMvpActivity.
        val activity = f_2.I() as? BaseMvpActivity ?: return
        val string = activity.getString(R.string.confirm)
        // The same flag instance goes to the binder and the dismiss callback, so both see one
        // state.
        val isChecked = Ref.BooleanRef()
        CustomDialog.build(
            TipsDialogBinder(content, string, "", isChecked, R.layout.dialog_layout_tips, 4)
        )
            .setDialogLifecycleCallback(
                DialogDismissCallback(isChecked, 6)
            )
            .setMaskColor(
                h_2.getColor(activity, R.color.black60)
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(activity)
    }

}
