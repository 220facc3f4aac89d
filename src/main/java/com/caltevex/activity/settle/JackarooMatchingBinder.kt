/*
 * Wires the jackaroo matching dialog from its own layout and binding class. It receives the
 * selectedMode and dismissed refs that SettleDialogClickListener also hands to
 * MatchingDialogCallback, so the dialog's start listener and the dismiss handling share one set of
 * holders. The bets and selectedRatio arguments are accepted alongside these refs.
 */
package com.caltevex.activity.settle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.calvenor.android.R
import lorrador.binding.MatchingDialogBinding
import kotlin.jvm.internal.Ref
import matchconfirm.ModeConfirmClickListener
import com.caltevex.activity.settle.DialogDismissClickListener as MenuClickListener

/**
 * Binds the jackaroo matching dialog.
 */
class JackarooMatchingBinder(
    activity: LorradorGameSettleResultActivity,
    private val bets: List<GameGold>,
    selectedRatio: Ref.IntRef,
    private val selectedMode: Ref.ObjectRef<SUDMode>,
    private val dismissed: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_jackaroo_matching) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // Binds to the view the dialog library supplies for the jackaroo layout, so no inflation
        // happens in this method.
        val binding = MatchingDialogBinding.bind(v)
        with(binding) {
            // Close the dialog.
            dialogCloseImage.setOnClickListener(MenuClickListener(dialog, 3))
            visible(binding.group, false)
            // Receives the dialog together with the shared selectedMode and dismissed refs, so its
            // effect on them decides what MatchingDialogCallback does when the dialog closes.
            binding.startMatchingConfirmText.setOnClickListener(
                ModeConfirmClickListener(
                    selectedMode,
                    binding,
                    dismissed,
                    dialog,
                    2
                )
            )
        }
    }
}
