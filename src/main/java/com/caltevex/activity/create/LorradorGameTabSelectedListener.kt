/*
 * Restyles the create-room tabs whenever one is selected. The chosen tab is styled by the
 * activity, and every other tab inside the game list's range goes back to the unselected look:
 * background hidden, 16dp top margin, 36×36dp icon and 10sp name text. Reselect and unselect
 * events do nothing, so resetting happens only through the next selection.
 */
package com.caltevex.activity.create

import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.tabs.TabLayout
import com.elronor.wego_component.ext.setGone
import com.elronor.wego_core.dimens.Dimens
import lorrador.binding.CreateRoomTabViewBinding

class LorradorGameTabSelectedListener(
    private val activity: LorradorGameCreateRoomActivity,
    private val layout: TabLayout
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Only indices of lorradorGameList are visited, so tab positions are taken to match list
        // indices. Tabs past the list size are left as they are.
        activity.lorradorGameList.forEachIndexed { index, _ ->
            if (tab != null && index == tab.position) {
                // The selected look is defined by the activity's styleTab, not here. For example,
                // with three games and tab 1 selected, tab 1 is styled and tabs 0 and 2 are reset.
                // If tab is null, all of them are reset.
                activity.styleTab(tab)
            } else {
                // Tabs without a custom view are skipped because of the safe call.
                layout.getTabAt(index)?.customView?.let { customView ->
                    with(CreateRoomTabViewBinding.bind(customView)) {
                        selectedBackgroundImageView.setGone()
                        // The params object is assigned back to the view so the new margin and
                        // size trigger a fresh layout pass.
                        gameIconImageView.layoutParams =
                            (gameIconImageView.layoutParams as ConstraintLayout.LayoutParams).apply {
                                setMargins(
                                    0,
                                    Dimens.dp2px(16f),
                                    0,
                                    0
                                )
                                width = Dimens.dp2px(36f)
                                height = Dimens.dp2px(36f)
                            }
                        // TextView.setTextSize(float) reads the value in sp.
                        gameNameTextView.textSize = 10f
                    }
                }
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
}
