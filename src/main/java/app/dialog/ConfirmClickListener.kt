/*
 * Saves the password settings input. On click, the trimmed text of lockInputPwdEditText goes into
 * the shared text ref, the keyboard is hidden, submitted is set to true and the dialog is
 * dismissed. Both action values run the same steps.
 */
package app.dialog

import android.view.View
import app.binding2.PwdSettingsDialogBinding
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_component.ext.hideKeyBoard
import kotlin.jvm.internal.Ref

public class ConfirmClickListener(
    public val text: Ref.ObjectRef<Any>,
    public val binding: PwdSettingsDialogBinding,
    public val submitted: Ref.BooleanRef,
    public val dialog: CustomDialog,
    public val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val result = binding.lockInputPwdEditText.getText()?.trim().toString()
                text.element = result
                binding.lockInputPwdEditText.hideKeyBoard()
                // Set before dismiss(), so both refs are filled by the time the dialog closes.
                submitted.element = true
                dialog.dismiss()
            }

            else -> {
                val result = binding.lockInputPwdEditText.getText()?.trim().toString()
                text.element = result
                binding.lockInputPwdEditText.hideKeyBoard()
                submitted.element = true
                dialog.dismiss()
            }
        }
    }
}
