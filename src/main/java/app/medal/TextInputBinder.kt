/*
 * Binds one of two text-input dialog layouts, picked by the private mode. The two public
 * constructors take the same argument types and differ only in order: (text, textRef, flag) gives
 * mode 1, the description layout with a 40-character counter. (textRef, text, flag) gives mode 0,
 * the nickname layout with a 20-character counter. Confirm writes the edited text into textRef,
 * sets flag to true and dismisses. Cancel only dismisses, so a caller can tell confirm from cancel
 * by reading flag after the dialog closes.
 */
package app.medal

import android.view.View
import androidx.core.widget.doAfterTextChanged
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.showKeyBoard
import com.calvenor.android.R
import app.databinding2.DialogUserDescInputBinding
import app.databinding2.UserNickInputDialogBinding
import app.dialog.MultiTextWatcher
import kotlin.jvm.internal.Ref

/**
 * 弹窗： 输入框
 */
class TextInputBinder private constructor(
    private val mode: Int,
    private val text: String?,
    private val textRef: Ref.ObjectRef<String?>,
    private val flag: Ref.BooleanRef,
) :
    OnBindView<CustomDialog>(if (mode == 1) R.layout.dialog_layout_user_desc_input else R.layout.dialog_layout_user_nick_input) {

    /** 简介输入 */
    constructor(text: String?, textRef: Ref.ObjectRef<String?>, flag: Ref.BooleanRef) :
            this(1, text, textRef, flag)

    /** 昵称输入 */
    constructor(textRef: Ref.ObjectRef<String?>, text: String?, flag: Ref.BooleanRef) :
            this(0, text, textRef, flag)

    override fun onBind(dialog: CustomDialog, v: View) {
        when (mode) {
            0 -> {
                val binding = UserNickInputDialogBinding.bind(v)
                binding.nickEditText.apply {
                    setText(this@TextInputBinder.text)
                    // Puts the cursor after the prefilled text; a null text places it at 0.
                    setSelection(this@TextInputBinder.text?.length ?: 0)
                    showKeyBoard(300)
                }
                // The starting counter comes from the prefilled text, e.g. "abc" shows "3/20" and
                // null shows "0/20".
                binding.nickCountTextView.text =
                    "${text?.length ?: 0}/20"

                // From here on, MultiTextWatcher, given the binding and 9, handles each edit in
                // the nickname field.
                binding.nickEditText.addTextChangedListener(MultiTextWatcher(binding, 9))

                binding.confirmTextView.setOnClickListener {
                    // The safe call means textRef may receive null if the field has no Editable.
                    textRef.element = binding.nickEditText.text?.toString()
                    flag.element = true
                    dialog.dismiss()
                }

                binding.cancelTextView.setOnClickListener { dialog.dismiss() }
            }
            else -> {
                val binding = DialogUserDescInputBinding.bind(v)
                binding.inputEditText.apply {
                    setText(this@TextInputBinder.text)
                    // setSelection runs only when text is non-empty, so a null or empty text
                    // leaves the cursor where setText put it.
                    if (this@TextInputBinder.text?.isNotEmpty() == true) {
                        setSelection(this@TextInputBinder.text.length)
                    }
                }
                // Examples: null or "" shows "0/40", and "hello" shows "5/40".
                if (text.isNullOrEmpty()) {
                    binding.roomNoticeCountTextView.text =
                        "0/40"
                } else {
                    binding.roomNoticeCountTextView.text =
                        "${text.length}/40"
                }
                binding.inputEditText.showKeyBoard(300)

                // Rewrites the counter after every edit from the current length, e.g. 12
                // characters show "12/40".
                binding.inputEditText.doAfterTextChanged { binding.roomNoticeCountTextView.text = "${it?.length ?: 0}/40" }

                binding.confirmTextView.setOnClickListener {
                    textRef.element = binding.inputEditText.text.toString()
                    flag.element = true
                    dialog.dismiss()
                }

                binding.cancelTextView.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
    }
}
