/*
 * Handles clicks on the game box fragment's menu; the type fixed at construction chooses the
 * action. Type 0 opens the settings dialog, 1 goes to the create route through the fragment's
 * checkRoomAndNavigate, and any other value goes to the list route.
 */
package com.caltevex.fragment

import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.R
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.caltevex.dialog.LorradorFuncType
import kotlin.jvm.internal.Ref

class MenuClickListener(val fragment: LorradorGameBoxFragment, val type: Int):
    View.OnClickListener{
    override fun onClick(view: View) {
        when(type){
            0 -> {
                val activity = fragment.requireActivity()
                // The same holder goes to the dialog and its dismiss callback, so whatever an
                // option stores is visible at dismissal; if nothing is stored it stays
                // TypeInvalid.
                val typeRef = Ref.ObjectRef<Any?>().also {
                    it.element = LorradorFuncType.TypeInvalid
                }
                CustomDialog.build(
                    LorradorGameSettingsDialog(
                        activity,
                        typeRef
                    )
                ).setDialogLifecycleCallback(ActionDialogDismissListener(typeRef, fragment, 15))
                    .setMaskColor(ContextCompat.getColor(activity, R.color.black40))
                    .setAlign(CustomDialog.ALIGN.CENTER)
                    .setCancelable(true)
                    .show(activity)
            }
            1 -> fragment.checkRoomAndNavigate(ARouter.getInstance().build("/lorrador/game/activity/create"))
            else -> {
                // Every type except 0 and 1 ends up here.
                fragment.checkRoomAndNavigate(ARouter.getInstance().build("/lorrador/game/activity/list"))
            }
        }

    }
}
