/*
 * Handles a click on the Ludo home screen according to the action code given at construction: 0
 * finishes the activity, and any other value opens a centered, cancelable settings dialog over a
 * dimmed mask. The dialog binder and the dismiss listener are handed the same reference cell, so a
 * value one writes into it is visible to the other.
 */
package com.caltevex.activity.ludo

import android.view.View
import androidx.core.content.ContextCompat
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.R
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.caltevex.dialog.LorradorFuncType
import kotlin.jvm.internal.Ref

class HomeClickListener(
    @JvmField val activity: GameLudoHomeActivity,
    @JvmField val action: Int
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // Only 0 is special; every other action value opens the dialog.
        when (this.action) {
            0 -> {
                activity.finish()
            }

            else -> {
                // A Ref.ObjectRef is a mutable box, and sharing this one instance is how the
                // binder and the dismiss listener see the same element.
                val funcType = Ref.ObjectRef<Any?>()
                // Starts as TypeInvalid, so the dismiss listener reads that value unless something
                // replaces it first.
                funcType.element = LorradorFuncType.TypeInvalid
                CustomDialog.build(GameSettingsDialogBinder(activity, funcType))
                    .setDialogLifecycleCallback(
                        ActionDialogDismissListener(
                            funcType,
                            activity,
                            11
                        )
                    )
                    .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(activity)
            }
        }
    }
}
