/*
 * Handles clicks on the game details screen. Type 0 opens a menu dialog anchored to the clicked
 * view, and any other type calls exitLorradorGame on the activity. The chosen menu action passes
 * through a Ref.ObjectRef that the dialog binder and the dismiss listener share.
 */
package com.caltevex.activity.details

import android.view.Gravity
import android.view.View
import app.dialog.GameDetailsDialogBinder
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.dimens.Dimens
import com.elronor.wego_frame.activity.ActionDialogDismissListener
import com.caltevex.dialog.LorradorMenuType
import com.calvenor.android.R
import kotlin.jvm.internal.Ref

/**
 * 游戏详情 - 按钮点击事件
 */
class LorradorMenuClickListener(
    val activity: LorradorGameMiniDetailsActivity,
    val type: Int
) : View.OnClickListener {

    /**
     * Called when a view has been clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val actionType = Ref.ObjectRef<Any?>()
                // TypeInvalid is what the dismiss listener reads if the dialog closes without the
                // binder replacing the value.
                actionType.element = LorradorMenuType.TypeInvalid
                val dialog = CustomDialog.build(
                    GameDetailsDialogBinder(
                        actionType,
                        R.layout.dialog_layout_lorrador_game_menu,
                        1
                    )
                )
                    .setCancelable(true)
                    .setDialogLifecycleCallback(
                        ActionDialogDismissListener(
                            actionType,
                            activity,
                            10
                        )
                    )
                    .setEnterAnimResId(R.anim.anim_custom_pop_enter)
                    .setExitAnimResId(R.anim.anim_custom_pop_exit)
                    .setBaseViewMarginTop(Dimens.dp2px(10f))
                // For right-to-left layouts the dialog aligns to the anchor's end and bottom with
                // a negative 26dp left margin. Otherwise it aligns to start and bottom with a
                // negative 26dp right margin, so the offset mirrors the layout direction.
                if (activity.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                    dialog.setAlignBaseViewGravity(v, Gravity.END or Gravity.BOTTOM)
                    dialog.setBaseViewMarginLeft(-Dimens.dp2px(26f))
                } else {
                    dialog.setAlignBaseViewGravity(v, Gravity.START or Gravity.BOTTOM)
                    dialog.setBaseViewMarginRight(-Dimens.dp2px(26f))
                }
                // Show is called last so that the alignment and margins chosen above are already
                // set.
                dialog.show(activity)
            }
            else -> {
                // 退出游戏
                activity.exitLorradorGame()
            }
        }
    }
}
