/*
 * Wires the baloot matching dialog whose view the dialog library builds from the layout given to
 * the superclass. SettleDialogClickListener creates the selectedMode and dismissed refs, passes
 * them here and also passes them to MatchingDialogCallback. The start button's listener and that
 * callback's onDismiss therefore read and write the same holders, which carry the user's choice
 * from the open dialog to the code that runs when it closes.
 */
package com.caltevex.activity.settle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.elronor.wego_core.lorrador.bean.SUDMode
import com.calvenor.android.R
import lorrador.binding.BalootMatchingDialogBinding
import kotlin.jvm.internal.Ref
import matchdialog.MatchModeClickListener
import com.caltevex.activity.settle.DialogDismissClickListener as MenuClickListener

/**
 * Binds the baloot matching dialog.
 */
class BalootMatchingBinder(
    activity: LorradorGameSettleResultActivity,
    private val bets: List<GameGold>,
    selectedRatio: Ref.IntRef,
    private val selectedMode: Ref.ObjectRef<SUDMode>,
    private val dismissed: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_baloot_matching) {

    override fun onBind(dialog: CustomDialog, v: View) {
        // Binds to the view the library passes in for the layout, so nothing is inflated in this
        // method.
        val binding = BalootMatchingDialogBinding.bind(v)
        with(binding) {
            // Close the dialog.
            dialogCloseImageView.setOnClickListener(MenuClickListener(dialog, 2))
            visible(binding.vsPeopleGroup, false)
            // The listener receives the dialog and the same selectedMode and dismissed refs that
            // MatchingDialogCallback reads on dismiss, so whatever it stores there decides whether
            // a match starts and in which mode.
            binding.startMatchingConfirmTextView.setOnClickListener(
                MatchModeClickListener(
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
