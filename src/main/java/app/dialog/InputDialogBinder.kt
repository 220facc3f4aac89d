/*
 * Binds one of four dialog layouts chosen by mode, sharing a text ref and a submitted flag with
 * the caller so results can come back through them. Mode 0 edits an announcement. Modes 1 and 2
 * bind the same password settings layout, and any other mode is a gender picker. The refs are
 * handed to the click listeners; onBind itself only reads text.element.
 */
package app.dialog

import android.content.res.ColorStateList
import android.view.View
import androidx.appcompat.app.DialogConfirmClickListener
import app.binding2.AnnounceInputDialogBinding
import app.binding2.PwdSettingsDialogBinding
import com.blankj.utilcode.util.ColorUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.showKeyBoard
import com.elronor.wego_core.user.bean.Gender
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener
import com.elronor.wego_setting.func.DialogDismissClickListener
import com.calvenor.android.R
import app.medal.GenderSelectListener
import kotlin.jvm.internal.Ref
import app.databinding2.DialogUserGenderBinding

public class InputDialogBinder constructor(
    public val text: Ref.ObjectRef<Any>,
    public val submitted: Ref.BooleanRef,
    layoutId: Int,
    // Selects which dialog layout gets bound
    public val mode: Int
) : OnBindView<CustomDialog>(layoutId) {

    override fun onBind(dialog: CustomDialog, view: View) {
        when (mode) {
            0 -> {
                val viewBinding = AnnounceInputDialogBinding.bind(view)
                // text.element must hold a String here: it is cast to CharSequence for setText and
                // to String for the cursor position, which lands at the end of the text.
                viewBinding.announcementInput.apply {
                    setText(this@InputDialogBinder.text.element as CharSequence)
                    setSelection((this@InputDialogBinder.text.element as String).length)
                }

                // The counter and the save button's enabled state are seeded from the trimmed
                // prefilled text. For example, "  hi " gives "2/150" and an enabled button, while
                // blank text gives "0/150" and a disabled one.
                val inputText = (viewBinding.announcementInput.text?.trim() ?: "").toString()
                val inputCount = "${inputText.length}/150"
                viewBinding.noticeCountText.text = inputCount
                viewBinding.saveAnnouncementText.isEnabled = inputText.length > 0
                viewBinding.announcementInput.showKeyBoard(300L)

                viewBinding.announcementInput.addTextChangedListener(
                    MultiTextWatcher(viewBinding, 0)
                )

                viewBinding.saveAnnouncementText.setOnClickListener(
                    DialogConfirmClickListener(text, viewBinding, submitted, dialog, 2)
                )
            }

            // Modes 1 and 2 differ only in the codes given to ButtonEnableWatcher and
            // ConfirmClickListener, and ConfirmClickListener runs the same steps for both codes.
            1 -> {
                val viewBinding = PwdSettingsDialogBinding.bind(view)
                viewBinding.lockInputPwdEditText.addTextChangedListener(
                    ButtonEnableWatcher(viewBinding, 0)
                )

                viewBinding.lockInputPwdEditText.showKeyBoard(300L)

                viewBinding.savePwdText.setOnClickListener(
                    ConfirmClickListener(text, viewBinding, submitted, dialog, 0)
                )
            }

            2 -> {
                val viewBinding = PwdSettingsDialogBinding.bind(view)
                viewBinding.lockInputPwdEditText.addTextChangedListener(
                    ButtonEnableWatcher(viewBinding, 1)
                )

                viewBinding.lockInputPwdEditText.showKeyBoard(300L)

                viewBinding.savePwdText.setOnClickListener(
                    ConfirmClickListener(text, viewBinding, submitted, dialog, 1)
                )
            }

            else -> {
                val viewBinding = DialogUserGenderBinding.bind(view)
                // Only Gender.Male highlights the male option; any other value, including null,
                // highlights the female one.
                if (text.element == Gender.Male) {
                    // A ColorStateList with one empty state set matches every state, so the stroke
                    // color applies whatever the view's state; setVisibility(0) is View.VISIBLE.
                    viewBinding.maleImageView.strokeColor = ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(ColorUtils.getColor(R.color.color_ff31ff99))
                    )
                    viewBinding.maleSelectImageView.setVisibility(0)
                } else {
                    viewBinding.femaleImageView.strokeColor = ColorStateList(
                        arrayOf(intArrayOf()),
                        intArrayOf(ColorUtils.getColor(R.color.color_ff31ff99))
                    )

                    viewBinding.femaleSelectImageView.setVisibility(0)
                }

                // Both gender listeners share the same text ref, cast to Ref.ObjectRef<Gender?>,
                // with code 0 for male and 1 for female.
                viewBinding.maleImageView.setOnClickListener(
                    GenderSelectListener(text as Ref.ObjectRef<Gender?>, viewBinding, 0)
                )

                viewBinding.femaleImageView.setOnClickListener(
                    GenderSelectListener(text as Ref.ObjectRef<Gender?>, viewBinding, 1)
                )

                // Only the confirm listener receives the submitted flag; the cancel listener gets
                // just the dialog.
                viewBinding.confirmTextView.setOnClickListener(
                    FlagDismissClickListener(submitted, dialog, 20)
                )

                viewBinding.cancelTextView.setOnClickListener(
                    DialogDismissClickListener(dialog, 26)
                )
            }
        }
    }
}
