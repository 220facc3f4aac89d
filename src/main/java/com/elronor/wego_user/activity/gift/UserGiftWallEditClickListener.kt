/*
 * Handles taps on the gift wall edit screen. Action 0 hands off to the activity's back handling.
 * Any other action opens a gift type picker dialog anchored under the tapped view. The picker
 * binder and the dialog's dismiss listener receive the same Ref holder.
 */
package com.elronor.wego_user.activity.gift

import android.view.Gravity
import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import app.medal.GiftTypeSelectBinder
import com.elronor.wego_core.gift.bean.GiftType

class UserGiftWallEditClickListener(private val activity: UserGiftWallEditActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.handleBackPress()
            else -> { // 选择类型弹框
                // If the type list is null or empty, the tap does nothing and no dialog is built.
                activity.giftTypes?.let {
                    if (it.isNotEmpty()) {
                        // The holder starts with a null element, and the same instance goes to
                        // both the binder and the listener.
                        val custom = Ref.ObjectRef<GiftType?>()
                        val dialog = CustomDialog.build(GiftTypeSelectBinder(it, custom))
                            .setCancelable(true)
                            .setDialogLifecycleCallback(ActionDialogDismissListener(custom, activity, 3))
                            .setEnterAnimResId(R.anim.anim_custom_pop_enter)
                            .setExitAnimResId(R.anim.anim_custom_pop_exit)
                            .setBaseViewMarginTop(Dimens.dp2px(5f))
                        // In right-to-left layouts the dialog aligns to the end edge and gets a
                        // negative 72dp left margin. Otherwise it mirrors this with the start edge
                        // and a negative 72dp right margin.
                        if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                            dialog.setAlignBaseViewGravity(view, Gravity.END or Gravity.BOTTOM)
                                .setBaseViewMarginLeft(-Dimens.dp2px(72f))
                        } else {
                            dialog.setAlignBaseViewGravity(view, Gravity.START or Gravity.BOTTOM)
                                .setBaseViewMarginRight(-Dimens.dp2px(72f))
                        }
                        dialog.show()
                    }
                }
            }
        }
    }
}
