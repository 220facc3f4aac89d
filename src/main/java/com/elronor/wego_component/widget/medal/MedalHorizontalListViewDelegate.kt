package com.elronor.wego_component.widget.medal

/**
 * Click callback for medal rows. The item arrives as a String, and position is the clicked row's
 * index in the adapter.
 */
interface MedalHorizontalListViewDelegate {
    fun onMedalHorizontalListViewItemClick(
        item: String,
        position: Int,
    )
}
