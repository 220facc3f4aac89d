/*
 * Wires the battle matching dialog's views when DialogX binds its layout. Results leave through
 * the Ref holders shared with the caller: a chip tap writes its position into goldIndexRef, and
 * confirm writes the chosen mode and sets confirmedRef before dismissing. Until a chip is tapped,
 * goldIndexRef keeps the value the caller gave it.
 */
package jackaroo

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
import lorrador.binding.MatchingDialogBinding
import matchconfirm.ModeConfirmClickListener

/**
 * Jackaroo battle matching dialog: the bet chips (their index goes to [goldIndexRef]) and the mode
 * radio group; confirm stores the mode and sets [confirmedRef] before the dialog closes.
 */
class JackarooMatchingDialogBinder(
    private val activity: FragmentActivity,
    private val bets: List<GameGold>,
    private val goldIndexRef: Ref.IntRef,
    private val modeRef: Ref.ObjectRef<SUDMode>,
    private val confirmedRef: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_jackaroo_matching) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = MatchingDialogBinding.bind(view)
        binding.dialogCloseImage.setOnClickListener(DialogDismissClickListener(dialog, 5))
        // Shows the group that the solo dialog hides.
        binding.group.visible(true)
        // Two columns from two bets upward, else one; for example 1 bet gives 1 column and 5 bets
        // give 2 columns in 3 rows. The next line turns off change animations, so an updated chip
        // redraws without a cross-fade.
        binding.coinsList.layoutManager = GridLayoutManager(activity, if (bets.size >= 2) 2 else 1)
        (binding.coinsList.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        binding.coinsList.adapter = LorradorGoldAdapter(bets, 0, { position -> goldIndexRef.element = position }, 6)
        // Of the two listeners set here, only the confirm listener receives confirmedRef, which
        // lets a dismiss callback tell a confirm from a close.
        binding.startMatchingConfirmText.setOnClickListener(ModeConfirmClickListener(modeRef, binding, confirmedRef, dialog, 0))
    }
}
