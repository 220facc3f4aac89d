/*
 * Handles clicks in the theme dialogs by action number: 0 shows a wait dialog and uploads the
 * editor's room background URL, 1 finishes the editor, and any other value stores ItemType.Invalid
 * into an ObjectRef. Every branch dismisses the dialog last. The host is cast according to the
 * action, so the action must match the constructor used.
 */
package com.elronor.wego_frame.activity

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.uploadSelectPic
import com.elronor.wego_core.item.ItemType
import com.elronor.wego_framework.dialog.showWaitDialog
import kotlin.jvm.internal.Ref

/**
 * Dialog click handler: 0 uploads the selected theme picture, 1 closes the theme editor,
 * any other action marks the referenced item as invalid. Every action dismisses the dialog.
 */
class ThemeUploadClickListener private constructor(
    val action: Int,
    val dialog: CustomDialog,
    val host: Any
) : View.OnClickListener {

    constructor(dialog: CustomDialog, activity: RoomFrameThemeEditActivity, action: Int) : this(action, dialog, activity)

    /**
     * This constructor always uses action 2, which falls to the else branch.
     */
    constructor(ref: Ref.ObjectRef<*>, dialog: CustomDialog) : this(2, dialog, ref)

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = host as RoomFrameThemeEditActivity
                activity.showWaitDialog()
                // The upload takes a list, so the single background URL is wrapped in one, and
                // onThemeUploaded is passed as the callback.
                val sourceList = arrayListOf(activity.roomBgUrl)
                activity.uploadSelectPic(sourceList, activity.onThemeUploaded)
                dialog.dismiss()
            }
            1 -> {
                (host as RoomFrameThemeEditActivity).finish()
                dialog.dismiss()
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (host as Ref.ObjectRef<Any?>).element = ItemType.Invalid
                dialog.dismiss()
            }
        }
    }
}
