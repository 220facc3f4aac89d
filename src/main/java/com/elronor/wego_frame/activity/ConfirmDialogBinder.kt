/*
 * Fills a confirmation dialog's view when it binds: mode 0 uses the password-removal layout, every
 * other mode the bind-state tips layout, and each puts enrich into a formatted prompt. The cancel
 * button gets a dismissing listener with no access to confirmed, while the confirm button's
 * listener is handed the shared confirmed ref, which the creator of the dialog can read once it
 * has closed.
 */
package com.elronor.wego_frame.activity

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.elronor.wego_core.R
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener
import com.elronor.wego_setting.func.DialogDismissClickListener
import app.binding2.PwdRemoveDialogBinding
import app.databinding2.DialogBindStateTipsBinding
import kotlin.jvm.internal.Ref

/**
 * 创建二次确认弹窗：mode 0 删除密码，其余解绑第三方账号
 */
class ConfirmDialogBinder(
    activity: BaseMvpActivity<*, *>,
    private val enrich: String,
    private val confirmed: Ref.BooleanRef,
    layoutResId: Int,
    private val mode: Int,
) : OnBindView<CustomDialog>(layoutResId) {

    /**
     * Only used to resolve the prompt strings.
     */
    private val activity: FragmentActivity = activity

    /**
     * v is the inflated layoutResId view, so the caller must pair layout and mode: binding a
     * layout that lacks the expected views makes bind() fail; RoomEditClickListener pairs
     * dialog_layout_pwd_remove with mode 0.
     */
    override fun onBind(dialog: CustomDialog, v: View) {
        when (mode) {
            0 -> {
                val binding = PwdRemoveDialogBinding.bind(v)
                // When shown from RoomEditClickListener, enrich is the room's current non-empty
                // password, shown through the password_input format.
                binding.passwordText.text = activity.getString(R.string.password_input, enrich)
                val dismissListener = DismissDialogListener(dialog, 3)
                binding.cancelText.setOnClickListener(dismissListener)
                // ConfirmClickListener sets confirmed to true and then dismisses, which is the
                // only way this branch marks the dialog as confirmed.
                val confirmListener = ConfirmClickListener(confirmed, dialog, 0)
                binding.confirmText.setOnClickListener(confirmListener)
            }
            // Modes 1, 2, 3 and any other value show the same text in the same layout and differ
            // only in the numbers given to the two listeners.
            1 -> {
                val binding = DialogBindStateTipsBinding.bind(v)
                binding.contentTextView.text =
                    activity.getString(R.string.confirm_to_unbind_third, enrich)
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 6))
                binding.confirmTextView.setOnClickListener(
                    FlagDismissClickListener(
                        confirmed,
                        dialog,
                        11
                    )
                )
            }
            2 -> {
                val binding = DialogBindStateTipsBinding.bind(v)
                binding.contentTextView.text =
                    activity.getString(R.string.confirm_to_unbind_third, enrich)
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 7))
                binding.confirmTextView.setOnClickListener(
                    FlagDismissClickListener(
                        confirmed,
                        dialog,
                        12
                    )
                )
            }
            3 -> {
                val binding = DialogBindStateTipsBinding.bind(v)
                binding.contentTextView.text =
                    activity.getString(R.string.confirm_to_unbind_third, enrich)
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 8))
                binding.confirmTextView.setOnClickListener(
                    FlagDismissClickListener(
                        confirmed,
                        dialog,
                        13
                    )
                )
            }
            else -> {
                val binding = DialogBindStateTipsBinding.bind(v)
                binding.contentTextView.text =
                    activity.getString(R.string.confirm_to_unbind_third, enrich)
                binding.cancelTextView.setOnClickListener(DialogDismissClickListener(dialog, 9))
                binding.confirmTextView.setOnClickListener(
                    FlagDismissClickListener(
                        confirmed,
                        dialog,
                        14
                    )
                )
            }
        }
    }
}
