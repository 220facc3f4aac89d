/*
 * Shows a centered tips dialog with the given text and a confirm button on the top activity. It is
 * a zero-argument function so that RoomEventHandler can post it to the main thread.
 */
package com.elronor.wego_frame.lifecycle

import com.blankj.utilcode.util.ActivityUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_component.R
import com.elronor.wego_frame.activity.DialogDismissCallback
import com.elronor.wego_frame.activity.TipsDialogBinder
import kotlin.jvm.internal.Ref
import androidx.core.content.ContextCompat

internal class ShowTipsDialogAction(
    private val content: String
) : () -> Unit {

    override fun invoke() {
        // Does nothing unless the top activity is a BaseMvpActivity.
        val activity = ActivityUtils.getTopActivity() as? BaseMvpActivity<*, *> ?: return
        val string = activity.getString(R.string.confirm)
        // The binder and the dismiss callback share this one BooleanRef, so both read the same
        // flag.
        val isChecked = Ref.BooleanRef()
        // The dialog has a black60 mask over the activity and cannot be cancelled.
        CustomDialog.build(
            TipsDialogBinder(content, string, "", isChecked, R.layout.dialog_layout_tips, 4)
        )
            .setDialogLifecycleCallback(
                DialogDismissCallback(isChecked, 6)
            )
            .setMaskColor(
                ContextCompat.getColor(activity, R.color.black60)
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(activity)
    }

}
