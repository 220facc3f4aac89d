/*
 * Runs when a CustomDialog is dismissed and uses the integer kind to decide how to read the shared
 * payload holder. Every branch calls the base onDismiss first. Only kind 1 goes further: it opens
 * the wallet screen when its flag is true.
 */
package com.elronor.wego_frame.activity

import app.clicklisteners.ArouterNavigator
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.elronor.wego_core.item.ItemType
import java.io.Serializable
import kotlin.jvm.internal.Ref

class DialogDismissCallback(
    private val payload: Serializable?,
    private val kind: Int,
) : DialogLifecycleCallback<CustomDialog>() {
    override fun onDismiss(dialog: CustomDialog?) {
        when (kind) {
            1 -> {
                super.onDismiss(dialog)
                // For this kind the payload must be a Ref.BooleanRef, or the cast throws
                // ClassCastException.
                val navigate = (payload as Ref.BooleanRef).element
                if (navigate) {
                    // Routes by path through ArouterNavigator only when the flag is true, so a
                    // false flag just closes the dialog.
                    ArouterNavigator.navigate("/wallet/activity/main")
                }
            }
            0, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17 -> {
                super.onDismiss(dialog)
                (payload as Ref.BooleanRef).element
            }
            else -> {
                // Kinds outside 0 to 17 expect a Ref.ObjectRef payload instead of a boolean
                // holder.
                super.onDismiss(dialog)
                (payload as Ref.ObjectRef<*>).element
                ItemType.Invalid
            }
        }
    }

}
