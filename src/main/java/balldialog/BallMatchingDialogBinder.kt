/*
 * Binds the ball matching dialog layout: close icon, bet grid and confirm button. It writes the
 * selected bet position into goldIndexRef and sets confirmedRef on confirm. The dismiss callback
 * reads both after the dialog closes.
 */
package balldialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.caltevex.adapter.LorradorGoldAdapter
import com.calvenor.android.R
import kotlin.jvm.internal.Ref
import lorrador.binding.GameBallStartDialogBinding

/**
 * Ball battle matching dialog: the bet chips (their index goes to [goldIndexRef]); confirm sets
 * [confirmedRef] before the dialog closes.
 */
class BallMatchingDialogBinder(
    private val bets: List<GameGold>,
    private val activity: FragmentActivity,
    private val goldIndexRef: Ref.IntRef,
    private val confirmedRef: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_lorrador_game_ball_start) {

    override fun onBind(dialog: CustomDialog, view: View) {
        val binding = GameBallStartDialogBinding.bind(view)
        binding.closeImageView.setOnClickListener(DialogDismissClickListener(dialog, 5))
        // Uses two columns when there are two or more bets, otherwise one; an empty list also gets
        // one column.
        binding.coinsRecyclerView.layoutManager = GridLayoutManager(activity, if (bets.size >= 2) 2 else 1)
        (binding.coinsRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        // Each position the adapter reports is stored in goldIndexRef, overwriting any earlier
        // pick.
        binding.coinsRecyclerView.adapter = LorradorGoldAdapter(bets, 0, { position -> goldIndexRef.element = position }, 6)
        binding.startMatchingConfirmTextView.setOnClickListener {
            // Set before dismiss, so the flag is already true when the dismiss callback checks it.
            confirmedRef.element = true
            dialog.dismiss()
        }
    }
}
