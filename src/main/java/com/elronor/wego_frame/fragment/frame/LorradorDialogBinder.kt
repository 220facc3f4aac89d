/*
 * Fills one of two dialog layouts inside a DialogX CustomDialog when the library calls onBind with
 * the inflated view. The constructor used sets the layout and the variant, and stores its
 * arguments in four untyped fields that onBind casts back by position. Variants 0 to 4 fill the
 * tips layout and attach a FlagDismissClickListener to its confirm button. Variant 5 fills the
 * visitor exit layout and attaches three button listeners.
 */
package com.elronor.wego_frame.fragment.frame

import android.view.View
import androidx.appcompat.app.DialogConfirmClickListener
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutTipsBinding
import com.elronor.wego_core.R
import com.elronor.wego_core.lorrador.bean.LorradorUserInfo
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.caltevex.activity.prepare.LorradorGamePrepareActivity
import lorrador.binding.LorradorVisitorExitDialogBinding
import kotlin.jvm.internal.Ref
import com.blankj.utilcode.util.StringUtils

class LorradorDialogBinder : OnBindView<CustomDialog> {

    // 0..4 bind the tips dialog with different confirm actions; any other value binds the visitor exit dialog
    val variant: Int
    /**
     * Each field's type depends on the constructor. content is a String or the FragmentActivity,
     * confirmText a String or the user being kicked out, title a String or the prepare activity,
     * and flag a BooleanRef or the second user info. A variant that does not match the constructor
     * makes these casts throw ClassCastException.
     */
    val content: Any?
    val confirmText: Any?
    val title: Any?
    val flag: Any?

    constructor(layoutId: Int, content: String, confirmText: String, title: String, flag: Ref.BooleanRef, variant: Int) : super(layoutId) {
        this.variant = variant
        this.content = content
        this.confirmText = confirmText
        this.title = title
        this.flag = flag
    }

    /**
     * Always sets variant 5 and the visitor exit layout, so onBind takes its else branch.
     */
    constructor(activity: FragmentActivity, userInfo: LorradorUserInfo, prepareActivity: LorradorGamePrepareActivity, extraUserInfo: LorradorUserInfo) : super(com.calvenor.android.R.layout.dialog_layout_lorrador_game_visitor_exit) {
        this.variant = 5
        this.content = activity
        this.confirmText = userInfo
        this.title = prepareActivity
        this.flag = extraUserInfo
    }

    override fun onBind(
        customDialog: CustomDialog,
        v: View
    ) {
        when (variant) {
            0 -> {
                val dialog = customDialog
                val view = DialogLayoutTipsBinding.bind(v)
                view.contentTextView.setText(content as String)
                view.confirmTextView.text = confirmText as String
                // A blank title such as "  " leaves the title view's visibility as the layout set
                // it.
                if (!(title as String).isBlank()) {
                    view.titleTextView.visibility = View.VISIBLE
                    view.titleTextView.text = title
                }
                // The listener receives the caller's BooleanRef object itself, along with the
                // dialog. The trailing number (1, 4, 21, 22 or 23) is the only thing that differs
                // between branches 0 to 4.
                view.confirmTextView.setOnClickListener(FlagDismissClickListener(flag as Ref.BooleanRef, dialog, 1))
            }

            1 -> {
                val dialog = customDialog
                val view = DialogLayoutTipsBinding.bind(v)
                view.contentTextView.setText(content as String)
                view.confirmTextView.text = confirmText as String
                if (!(title as String).isBlank()) {
                    view.titleTextView.visibility = View.VISIBLE
                    view.titleTextView.text = title
                }
                view.confirmTextView.setOnClickListener(FlagDismissClickListener(flag as Ref.BooleanRef, dialog, 4))
            }

            2 -> {
                val dialog = customDialog
                val view = DialogLayoutTipsBinding.bind(v)
                view.contentTextView.setText(content as String)
                view.confirmTextView.text = confirmText as String
                if (!(title as String).isBlank()) {
                    view.titleTextView.visibility = View.VISIBLE
                    view.titleTextView.text = title
                }
                view.confirmTextView.setOnClickListener(FlagDismissClickListener(flag as Ref.BooleanRef, dialog, 21))
            }

            3 -> {
                val dialog = customDialog
                val view = DialogLayoutTipsBinding.bind(v)
                view.contentTextView.setText(content as String)
                view.confirmTextView.text = confirmText as String
                if (!(title as String).isBlank()) {
                    view.titleTextView.visibility = View.VISIBLE
                    view.titleTextView.text = title
                }
                view.confirmTextView.setOnClickListener(FlagDismissClickListener(flag as Ref.BooleanRef, dialog, 22))
            }

            4 -> {
                val dialog = customDialog
                val view = DialogLayoutTipsBinding.bind(v)
                view.contentTextView.setText(content as String)
                view.confirmTextView.text = confirmText as String
                if (!(title as String).isBlank()) {
                    view.titleTextView.visibility = View.VISIBLE
                    view.titleTextView.text = title
                }
                view.confirmTextView.setOnClickListener(FlagDismissClickListener(flag as Ref.BooleanRef, dialog, 23))
            }

            else -> {
                val dialog = customDialog
                val exitBinding = LorradorVisitorExitDialogBinding.bind(v)
                // The title is resolved through the activity, while the content below goes through
                // StringUtils with the user's nick as the format argument.
                exitBinding.titleTextView.text = (content as FragmentActivity).getString(R.string.lorrador_game_prepare_kick_out_ensure)
                exitBinding.contentTextView.text = StringUtils.getString(R.string.lorrador_game_prepare_kick_out_warning, (confirmText as LorradorUserInfo).nick)
                // Close and cancel both dismiss through DialogDismissClickListener and differ only
                // in 24 and 25.
                exitBinding.closeImageView.setOnClickListener(DialogDismissClickListener(dialog, 24))
                exitBinding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 25))
                // Confirm passes the user from confirmText, the prepare activity from title and
                // the second user from flag, along with 7.
                exitBinding.confirmTextView.setOnClickListener(DialogConfirmClickListener(confirmText as LorradorUserInfo, dialog, title as LorradorGamePrepareActivity, flag as LorradorUserInfo, 7))
            }
        }
    }
}
