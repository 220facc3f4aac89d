package com.elronor.wego_component.widget.medal

import com.elronor.wego_core.medal.MedalWearInfo

/**
 * Click callback for medal rows. The item arrives as the row's MedalWearInfo, and position is the
 * clicked row's index in the adapter.
 */
interface MedalHorizontalListViewDelegate {
    fun onMedalHorizontalListViewItemClick(
        item: MedalWearInfo,
        position: Int,
    )
}
