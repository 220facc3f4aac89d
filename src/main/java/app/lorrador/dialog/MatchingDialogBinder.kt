/*
 * Binds the matching dialog's view so the player can pick a coin option from a grid and then
 * confirm. Choices are written into shared Ref holders that the creating code reads later. The
 * coin adapter stores the clicked position in countRef, and the confirm button passes startRef and
 * confirmedRef to MatchChoiceClickListener.
 */
package app.lorrador.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.caltevex.adapter.LorradorGoldAdapter
import com.calvenor.android.R
import lorrador.binding.VsPeopleMatchingDialogBinding
import game.matching.dialog.MatchChoiceClickListener

class MatchingDialogBinder(
    private val activity: FragmentActivity,
    private val players: List<GameGold>,
    private val countRef: kotlin.jvm.internal.Ref.IntRef,
    private val startRef: kotlin.jvm.internal.Ref.IntRef,
    private val confirmedRef: kotlin.jvm.internal.Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_vs_people_matching) {
    override fun onBind(dialog: CustomDialog, view: View) {
        with(VsPeopleMatchingDialogBinding.bind(view)) {
            dialogCloseImageView.setOnClickListener(DialogDismissClickListener(dialog, 10))
            coinsRecyclerView.visible(true)
            // The grid uses two columns whenever there are at least two entries and one otherwise.
            // For example, three entries give two columns, and one or zero entries give a single
            // column.
            coinsRecyclerView.layoutManager = GridLayoutManager(activity, if (players.size >= 2) 2 else 1)
            (coinsRecyclerView.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
            // Each click overwrites countRef with the clicked position, so only the last selection
            // is kept.
            coinsRecyclerView.adapter =
                LorradorGoldAdapter(players, 0, { position -> countRef.element = position }, 6)
            // Unlike the solo binder, this listener gets startRef rather than countRef, so the
            // coin selection in countRef is left for other code to read.
            startMatchingConfirmTextView.setOnClickListener(
                MatchChoiceClickListener(
                    startRef,
                    this,
                    confirmedRef,
                    dialog,
                    2
                )
            )
        }
    }
}
