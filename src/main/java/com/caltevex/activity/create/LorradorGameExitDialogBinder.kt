/*
 * Wires click handlers onto one of five dialog layouts, picked by bindingType, as the view-binding
 * hook of a DialogX CustomDialog. Each branch binds the given root view with one generated binding
 * class and gives its buttons listeners that get the dialog and a numeric code. Some listeners
 * also get the caller's cancelledRef holder, so the caller can read that flag once the dialog has
 * closed. bindingType has to match the layoutRes passed in, because a generated bind() call throws
 * when the views it expects are missing.
 */
package com.caltevex.activity.create

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutLorradorGamePlayingOnlineBinding
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener
import com.elronor.wego_frame.fragment.frame.FlagDismissClickListener as ResultDismissClickListener
import com.caltevex.dialog.DialogButtonListener
import kotlin.jvm.internal.Ref
import lorrador.binding.GameBallStartMatchDialogBinding
import lorrador.binding.LorradorGameDisuseTipsBinding
import lorrador.binding.LorradorSelfDieExitDialogBinding
import lorrador.binding.LorradorVisitorExitDialogBinding

/**
 * FlagDismissClickListener and ResultDismissClickListener name the same imported class through the
 * alias, so every flag-aware button below uses one listener type and differs only by its code.
 */
class LorradorGameExitDialogBinder(
    private val cancelledRef: Ref.BooleanRef,
    layoutRes: Int,
    private val bindingType: Int
) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // this.onBind()方法将被调用，您可以在此处更新视图内容：
        when (bindingType) {
            // bindingType 0 makes all three buttons flag-aware, and codes 26, 27 and 28 tell
            // close, cancel and confirm apart.
            0 -> {
                val binding = DialogLayoutLorradorGamePlayingOnlineBinding.bind(v)
                binding.lorradorDialogCloseImageView.setOnClickListener(
                    FlagDismissClickListener(
                        cancelledRef, dialog, 26
                    )
                )
                binding.lorradorGameExitCancelTextView.setOnClickListener(
                    FlagDismissClickListener(
                        cancelledRef, dialog, 27
                    )
                )
                binding.lorradorGameExitConfirmTextView.setOnClickListener(
                    FlagDismissClickListener(
                        cancelledRef, dialog, 28
                    )
                )
            }
            // Only the confirm view gets a listener here; no other view in this layout is given a
            // handler.
            1 -> {
                val binding = GameBallStartMatchDialogBinding.bind(v)
                binding.startMatchingConfirmTextView.setOnClickListener(
                    ResultDismissClickListener(
                        cancelledRef, dialog, 3
                    )
                )
            }
            2 -> {
                val binding = LorradorVisitorExitDialogBinding.bind(v)
                binding.closeImageView.setOnClickListener(DialogButtonListener(dialog, 1))
                binding.cancelTextView.setOnClickListener(DialogButtonListener(dialog, 2))
                // Close and cancel use DialogButtonListener without cancelledRef, so in this
                // branch only confirm is handed the shared flag.
                binding.confirmTextView.setOnClickListener(
                    ResultDismissClickListener(
                        cancelledRef, dialog, 4
                    )
                )
            }
            // Same split as branch 2: cancel and close get DialogButtonListener codes 3 and 4, and
            // only confirm gets cancelledRef with code 5.
            3->{
                val binding = LorradorSelfDieExitDialogBinding.bind(v)

                binding.cancelText.setOnClickListener(DialogButtonListener(dialog, 3))
                binding.confirmText.setOnClickListener(
                    ResultDismissClickListener(cancelledRef, dialog, 5)
                )
                binding.closeImage.setOnClickListener(DialogButtonListener(dialog, 4))
            }
            else -> {
                // Any bindingType other than 0 to 3, negative values included, lands here. In this
                // branch the cancel button is the flag-aware one and confirm is not.
                val binding = LorradorGameDisuseTipsBinding.bind(v)
                binding.exitCancelTextView.setOnClickListener(
                    ResultDismissClickListener(
                        cancelledRef, dialog, 6
                    )
                )
                binding.exitConfirmTextView.setOnClickListener(DialogButtonListener(dialog, 5))
            }
        }
    }
}
