/*
 * Wires the vs-people matching dialog. It receives the selectedCount and dismissed refs that
 * SettleDialogClickListener also passes to PeopleMatchingDialogCallback, so its start listener and
 * the dismiss handling share those holders. selectedCount starts at 2 on every opening because the
 * click listener creates a fresh ref each time.
 */
package com.caltevex.activity.settle

import android.view.View
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.elronor.wego_component.ext.visible
import com.elronor.wego_core.initial.GameGold
import com.calvenor.android.R
import lorrador.binding.VsPeopleMatchingDialogBinding
import kotlin.jvm.internal.Ref
import game.matching.dialog.MatchChoiceClickListener
import com.caltevex.activity.settle.DialogDismissClickListener as MenuClickListener

/**
 * Binds the vs people matching dialog.
 */
class VsPeopleMatchingBinder(
    activity: LorradorGameSettleResultActivity,

    private val bets: List<GameGold>,

    selectedRatio: Ref.IntRef,

    private val selectedCount: Ref.IntRef,

    private val dismissed: Ref.BooleanRef
) : OnBindView<CustomDialog>(R.layout.dialog_layout_vs_people_matching) {

    override fun onBind(dialog: CustomDialog, v: View) {

        // Binds to the view the dialog library provides for the vs-people layout; nothing is
        // inflated here.
        val binding = VsPeopleMatchingDialogBinding.bind(v)

        with(binding) {

            // Close the dialog.

            dialogCloseImageView.setOnClickListener(MenuClickListener(dialog, 1))

            visible(binding.vsPeopleGroup, false)

            // The listener receives the shared selectedCount and dismissed refs and the dialog, so
            // whatever it stores there is what PeopleMatchingDialogCallback reads after the dialog
            // closes.
            binding.startMatchingConfirmTextView.setOnClickListener(
                MatchChoiceClickListener(
                    selectedCount,
                    binding,
                    dismissed,
                    dialog,
                    4
                )
            )

        }
    }
}
