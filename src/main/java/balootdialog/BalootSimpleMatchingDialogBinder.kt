/*
 * Fills the Baloot matching dialog's layout when the CustomDialog shows it. The close button
 * dismisses the dialog and the player-count group is hidden. The confirm button gets a listener
 * that holds the caller's mode and confirmed refs, so the caller reads the outcome from those same
 * refs once the dialog ends.
 */
package balootdialog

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
import lorrador.binding.BalootMatchingDialogBinding
import matchdialog.MatchModeClickListener

/**
 * Baloot entertainment matching dialog: the mode radio group only (no bets).
 */
class BalootSimpleMatchingDialogBinder(
    activity: FragmentActivity,
    bets: List<GameGold>,
    goldIndexRef: Ref.IntRef,
    private val modeRef: Ref.ObjectRef<SUDMode>,
    private val confirmedRef: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_baloot_matching) {

    override fun onBind(dialog: CustomDialog, view: View) {
        // DialogX has already inflated the layout id passed to OnBindView; bind only looks up its
        // child views.
        val binding = BalootMatchingDialogBinding.bind(view)
        binding.dialogCloseImageView.setOnClickListener(DialogDismissClickListener(dialog, 6))
        binding.vsPeopleGroup.visible(false)
        // The listener receives the very ref objects the caller created, not copies of their
        // values.
        binding.startMatchingConfirmTextView.setOnClickListener(MatchModeClickListener(modeRef, binding, confirmedRef, dialog, 1))
    }
}
