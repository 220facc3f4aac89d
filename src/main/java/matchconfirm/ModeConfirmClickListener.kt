package matchconfirm

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import lorrador.binding.MatchingDialogBinding

/**
 * Confirm button of the Jackaroo matching dialog: stores the checked mode (complex, else
 * classic), marks the dialog confirmed and dismisses it, so the dismiss callback starts the match.
 */
class ModeConfirmClickListener(
    private val selectedMode: Ref.ObjectRef<SUDMode>,
    private val binding: MatchingDialogBinding,
    private val confirmed: Ref.BooleanRef,
    private val dialog: CustomDialog,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        selectedMode.element =
            if (binding.selectPeopleRadioGroup.checkedRadioButtonId == R.id.radio_btn_complex_mode) SUDMode.Complex else SUDMode.Classic
        confirmed.element = true
        dialog.dismiss()
    }
}
