package com.caltevex.activity.details

import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.caltevex.activity.create.LorradorGameExitDialogBinder
import com.calvenor.android.R
import kotlin.jvm.internal.Ref

/**
 * 显示 disuse 提示弹窗
 */
class LorradorDisuseTipsRunnable(
    val activity: LorradorGameMiniDetailsActivity
) : Runnable {

    /**
     * When an object implementing interface `Runnable` is used to create a thread, starting the thread causes the object's `run` method to be called in that separately executing thread.
     *
     *
     * The general contract of the method `run` is that it may take any action whatsoever.
     *
     * @see Thread.run
     */
    override fun run() {
        // Shared with ActionDialogDismissListener so the dismiss handler can read what the dialog
        // set.
        val cancel = Ref.BooleanRef()
        // It cannot be cancelled, so only the dialog's own buttons close it. Showing a dialog
        // requires running on the main thread.
        CustomDialog.build(
            LorradorGameExitDialogBinder(
                cancel,
                R.layout.dialog_layout_lorrador_game_disuse_tips,
                4
            )
        )
            .setMaskColor(androidx.core.content.ContextCompat.getColor(activity, com.elronor.wego_core.R.color.black50))
            .setDialogLifecycleCallback(
                ActionDialogDismissListener(
                    cancel,
                    activity,
                    9
                )
            )
            .setAlign(CustomDialog.ALIGN.CENTER)
            .setCancelable(false)
            .show(activity)
    }
}
