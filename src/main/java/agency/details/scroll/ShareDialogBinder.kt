/*
 * Binds click handlers into a share dialog whose view holds copy-link, WhatsApp and Facebook text
 * views. DialogX calls onBind with the inflated view. Each of the three views then gets a
 * ShareOptionClickListener that carries the same shared Ref.IntRef and the dialog, so a tap writes
 * the chosen share target into that IntRef and closes the dialog. The style value only decides
 * which block of option codes the three listeners receive.
 */
package agency.details.scroll

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.databinding.DialogLayoutShareOtherAppBinding
import kotlin.jvm.internal.Ref

/**
 * selectedState is held by reference, so the value the listeners write is seen by every holder of
 * the same IntRef.
 */
class ShareDialogBinder(
    private val selectedState: Ref.IntRef,
    layoutRes: Int,
    private val style: Int
) : OnBindView<CustomDialog>(layoutRes) {
    override fun onBind(dialog: CustomDialog, v: View) {
        // Style 0 hands out codes 0 to 2, style 1 codes 3 to 5 and any other style codes 6 to 8,
        // each block given in copy link, WhatsApp, Facebook order.
        when (style) {
            0 -> {
                val binding = DialogLayoutShareOtherAppBinding.bind(v)
                binding.userThirdShareCopyLinkTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 0)
                )
                binding.userThirdShareWhatsappTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 1)
                )
                binding.userThirdShareFacebookTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 2)
                )
            }
            1 -> {
                val binding = DialogLayoutShareOtherAppBinding.bind(v)
                binding.userThirdShareCopyLinkTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 3)
                )
                binding.userThirdShareWhatsappTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 4)
                )
                binding.userThirdShareFacebookTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 5)
                )
            }
            else -> {
                val binding = DialogLayoutShareOtherAppBinding.bind(v)
                binding.userThirdShareCopyLinkTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 6)
                )
                binding.userThirdShareWhatsappTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 7)
                )
                binding.userThirdShareFacebookTextView.setOnClickListener(
                    ShareOptionClickListener(selectedState, dialog, 8)
                )
            }
        }
    }
}
