/*
 * Switches a red packet dialog between two modes when one of its two tabs is tapped. Each click
 * disables the anchor view, sets the dialog fragment's enabled flag, and restyles both tabs. It
 * then swaps which of the number layout and the tip view is shown, and rebinds the coin picker to
 * a list of gold amounts. It ends by posting a ViewEnablingRunnable on the anchor 500 ms later.
 */
package com.elronor.wego_frame.dialog.redpacket

import android.graphics.drawable.Drawable
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.elronor.wego_component.R
import com.elronor.wego_component.ext.disabled
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_component.ext.setVisible
import com.elronor.wego_component.widget.rlt.RtlTextView
import com.elronor.wego_core.initial.ClientConfigure
import com.elronor.wego_frame.activity.ViewEnablingRunnable

/**
 * Click handler for the two red packet type tabs; [mode] 0 selects the left tab, any other value the right one.
 */
class RedPacketTypeSwitchListener(
    anchorView: RtlTextView,
    dialogFragment: RoomRedPacketDialogFragment,
    leftTab: RtlTextView,
    leftTabBackground: Drawable,
    rightTab: RtlTextView,
    rightTabBackground: Drawable,
    mode: Int,
) : View.OnClickListener {

    /**
     * Fixed at construction, so a listener always runs the same branch; each tab needs its own
     * instance with its own mode.
     */
    val mode: Int
    val anchorView: View
    val dialogFragment: RoomRedPacketDialogFragment

    val leftTab: RtlTextView
    val rightTab: RtlTextView

    /**
     * Both branches apply these drawables to the same tabs unchanged, so whoever builds each
     * listener must choose which drawable marks the selected tab.
     */
    val leftTabBackground: Drawable
    val rightTabBackground: Drawable

    init {
        this.mode = mode
        this.anchorView = anchorView
        this.dialogFragment = dialogFragment
        this.leftTab = leftTab
        this.rightTab = rightTab
        this.leftTabBackground = leftTabBackground
        this.rightTabBackground = rightTabBackground
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                anchorView.disabled()

                // Only mode 0 sets the fragment's enabled flag to true; every other mode sets it
                // to false.
                dialogFragment.enabled = true
                leftTab.background = leftTabBackground
                rightTab.background = rightTabBackground

                rightTab.setTextColor(ColorUtils.getColor(R.color.white60))
                leftTab.setTextColor(ColorUtils.getColor(R.color.color_ffde3b21))

                // Mode 0 shows the number layout and hides tv_tips, and the other branch does the
                // reverse, so after any click exactly one of them is visible.
                dialogFragment.binding.numberLayout.setVisible()
                dialogFragment.binding.root.findViewById<View>(com.calvenor.android.R.id.tv_tips).setGone()
                // Coin choices here come straight from the helper, with no fallback list, unlike
                // the other branch.
                dialogFragment.binding.coinLayout.bindData(
                    luckyBagGolds = dialogFragment.helper.luckyBagGolds,
                )
                anchorView.postDelayed(ViewEnablingRunnable(anchorView, 6), 500)
            }
            else -> {
                anchorView.disabled()
                dialogFragment.enabled = false
                leftTab.background = leftTabBackground
                rightTab.background = rightTabBackground

                rightTab.setTextColor(ColorUtils.getColor(R.color.color_ffde3b21))
                leftTab.setTextColor(ColorUtils.getColor(R.color.white60))

                dialogFragment.binding.numberLayout.setGone()
                dialogFragment.binding.root.findViewById<View>(com.calvenor.android.R.id.tv_tips).setVisible()
                dialogFragment.binding.coinLayout.bindData(
                    luckyBagGolds = if (!dialogFragment.helper.clientConfig?.allRoomLuckyBagGolds.isNullOrEmpty()) {
                        dialogFragment.helper.clientConfig?.allRoomLuckyBagGolds ?: emptyList()
                    } else {
                        ClientConfigure.allRoomLuckyBagGoldsDefaults
                    }
                )
                anchorView.postDelayed(ViewEnablingRunnable(anchorView, 7), 500)

            }
        }
    }

}
