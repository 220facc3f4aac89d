/*
 * Binds the same matching layout in a solo form with the coin grid hidden, so no coin choice can
 * be made. Confirming hands countRef and flagRef to MatchChoiceClickListener. The activity and
 * selectionRef arguments are accepted but never stored or read.
 */
package app.lorrador.dialog

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_wallet.fragment.DialogDismissClickListener
import com.calvenor.android.R
import game.matching.dialog.MatchChoiceClickListener
import lorrador.binding.VsPeopleMatchingDialogBinding

class SoloMatchingDialogBinder(
    activity: FragmentActivity,
    private val players: List<GameGold>,
    selectionRef: kotlin.jvm.internal.Ref.IntRef,
    private val countRef: kotlin.jvm.internal.Ref.IntRef,
    private val flagRef: kotlin.jvm.internal.Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_vs_people_matching) {
    override fun onBind(dialog: CustomDialog, view: View) {
        with(VsPeopleMatchingDialogBinding.bind(view)) {
            dialogCloseImageView.setOnClickListener(DialogDismissClickListener(dialog, 11))
            // With the list hidden and no adapter set, countRef can only be changed through the
            // confirm listener.
            coinsRecyclerView.visible(false)
            // This passes countRef where MatchingDialogBinder passes startRef, and uses the
            // constant 3 where that binder uses 2.
            startMatchingConfirmTextView.setOnClickListener(
                MatchChoiceClickListener(
                    countRef,
                    this,
                    flagRef,
                    dialog,
                    3
                )
            )
        }
    }
}
