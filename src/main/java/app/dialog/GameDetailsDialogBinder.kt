/*
 * Binds a DialogX custom dialog's layout by mode, wiring its views to the shared text ref and the
 * dialog. Mode 0 binds the password input dialog: an OTP watcher, a keyboard shown after 300 ms
 * and a save button. Any other mode binds the game menu, whose rule, feedback and exit entries
 * share one listener type told apart by codes 9, 10 and 11.
 */
package app.dialog

import android.view.View
import app.binding2.PasswordInputDialogBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_frame.activity.DialogButtonClickListener
import com.elronor.wego_web.activity.DialogOptionClickListener
import lorrador.binding.LorradorGameMenuDialogBinding
import kotlin.jvm.internal.Ref

public class GameDetailsDialogBinder constructor(
    public val text: Ref.ObjectRef<Any?>,
    layoutId: Int,
    // Selects which dialog layout gets bound
    public val mode: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        when (mode) {
            0 -> {
                val viewBinding = PasswordInputDialogBinding.bind(view)

                viewBinding.otpView.addTextChangedListener(
                    MultiTextWatcher(viewBinding, 1)
                )

                viewBinding.otpView.showKeyBoard(300L)
                // The save listener gets the same text ref the caller holds, so the entered value
                // can reach the caller through it.
                viewBinding.saveInputPwdTextView.setOnClickListener(
                    DialogButtonClickListener(text, viewBinding, dialog, 3)
                )
            }

            else -> {
                val viewBinding = LorradorGameMenuDialogBinding.bind(view)

                viewBinding.ruleText.setOnClickListener(
                    DialogOptionClickListener(text, dialog, 9)
                )

                viewBinding.feedbackText.setOnClickListener(
                    DialogOptionClickListener(text, dialog, 10)
                )

                viewBinding.exitText.setOnClickListener(
                    DialogOptionClickListener(text, dialog, 11)
                )
            }
        }
    }
}
