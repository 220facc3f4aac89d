/*
 * Uses the same layout and confirm path as the battle dialog but only offers the mode choice. The
 * group is hidden and the coins list gets no layout manager or adapter, so no bet chips are built.
 * Confirm still writes modeRef and sets confirmedRef before dismissing.
 */
package jackaroo

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import lorrador.binding.MatchingDialogBinding
import matchconfirm.ModeConfirmClickListener

/**
 * Jackaroo entertainment matching dialog: the mode radio group only (no bets).
 */
class JackarooSoloMatchingDialogBinder(
    activity: FragmentActivity,
    bets: List<GameGold>,
    goldIndexRef: Ref.IntRef,
    private val modeRef: Ref.ObjectRef<SUDMode>,
    private val confirmedRef: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_jackaroo_matching) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = MatchingDialogBinding.bind(view)
        // The close listener is not given confirmedRef, so a dismiss that did not come through
        // confirm leaves it as the caller set it.
        binding.dialogCloseImage.setOnClickListener(DialogDismissClickListener(dialog, 6))
        binding.group.visible(false)
        // Confirm behaves as in the battle dialog, storing the checked mode and setting
        // confirmedRef, then dismissing.
        binding.startMatchingConfirmText.setOnClickListener(ModeConfirmClickListener(modeRef, binding, confirmedRef, dialog, 1))
    }
}
