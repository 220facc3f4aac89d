/*
 * Binds the same layout as MatchingDialogBinder but hides the people-group section and sets no
 * gold list. Confirmation is handed to MatchChoiceClickListener, which writes modeRef and
 * confirmedRef and then dismisses, so the dismiss callback reads the same holders it would with
 * the full binder. goldIndexRef is never written here, so it keeps whatever value the caller gave
 * it.
 */
package game.matching.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.calvenor.android.R
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.IntRef
import lorrador.binding.VsPeopleMatchingDialogBinding

/**
 * 简化版匹配选择器 Dialog，不设置金币列表。
 */
class SimpleMatchingDialogBinder(
    activity: FragmentActivity,
    private val players: List<GameGold>,
    goldIndexRef: IntRef,
    private val modeRef: IntRef,
    private val confirmedRef: BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_vs_people_matching) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = VsPeopleMatchingDialogBinding.bind(view)

        binding.dialogCloseImageView.setOnClickListener(
            DialogDismissClickListener(dialog, 6)
        )

        // Hidden here, whereas MatchingDialogBinder shows this section.
        binding.vsPeopleGroup.visible(false)

        // modeRef is passed as resultRef, so the mode code lands in the holder the dismiss
        // callback reads.
        binding.startMatchingConfirmTextView.setOnClickListener(
            MatchChoiceClickListener(
                binding = binding,
                confirmedRef = confirmedRef,
                resultRef = modeRef,
                optionIndex = 1,
                dialog = dialog
            )
        )
    }
}
