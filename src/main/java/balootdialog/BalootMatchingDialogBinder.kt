/*
 * Binds the Baloot matching dialog: close icon, people group, bet grid and confirm button. Bet
 * selection and the confirm click write into shared refs, which the dismiss callback reads once
 * the dialog closes.
 */
package balootdialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.caltevex.adapter.LorradorGoldAdapter
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import lorrador.binding.BalootMatchingDialogBinding
import matchdialog.MatchModeClickListener

/**
 * Baloot battle matching dialog: the bet chips (their index goes to [goldIndexRef]) and the mode
 * radio group; confirm stores the mode and sets [confirmedRef] before the dialog closes.
 */
class BalootMatchingDialogBinder(
    private val activity: FragmentActivity,
    private val bets: List<GameGold>,
    private val goldIndexRef: Ref.IntRef,
    private val modeRef: Ref.ObjectRef<SUDMode>,
    private val confirmedRef: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_baloot_matching) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = BalootMatchingDialogBinding.bind(view)
        binding.dialogCloseImageView.setOnClickListener(DialogDismissClickListener(dialog, 5))
        // The people group is made visible on every bind.
        binding.vsPeopleGroup.visible(true)
        // Uses two grid columns for two or more bets and one otherwise, including for an empty
        // list.
        binding.coinsRecyclerView.layoutManager = GridLayoutManager(activity, if (bets.size >= 2) 2 else 1)
        (binding.coinsRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // Each position the adapter reports overwrites goldIndexRef, so the last tap before
        // confirming is the bet used.
        binding.coinsRecyclerView.adapter = LorradorGoldAdapter(bets, 0, { position -> goldIndexRef.element = position }, 6)
        // Confirm handling is delegated to MatchModeClickListener, which receives the mode ref,
        // the binding, the confirm flag and the dialog.
        binding.startMatchingConfirmTextView.setOnClickListener(MatchModeClickListener(modeRef, binding, confirmedRef, dialog, 0))
    }
}
