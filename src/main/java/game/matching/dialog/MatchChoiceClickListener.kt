/*
 * Confirm-button handler that writes the mode code for the checked radio button into resultRef,
 * sets confirmedRef, then dismisses, so the dismiss callback sees both values.
 */
package game.matching.dialog

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.calvenor.android.R
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import lorrador.binding.VsPeopleMatchingDialogBinding

/**
 * 确认开始匹配的点击监听器。
 */
class MatchChoiceClickListener(
    private val resultRef: IntRef, // 存放 modeCode
    private val binding: VsPeopleMatchingDialogBinding,
    private val confirmedRef: BooleanRef,
    private val dialog: CustomDialog,
    private val optionIndex: Int // 0/1/2/3/4/5 复用，实际逻辑相同
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val selectedMode = binding.selectPeopleRadioGroup.checkedRadioButtonId
        // Only that one button yields 2; any other id, including -1 when nothing is checked,
        // yields 4.
        resultRef.element = if (selectedMode == R.id.radio_btn_vs_people_tow) 2 else 4
        confirmedRef.element = true
        dialog.dismiss()
    }
}
