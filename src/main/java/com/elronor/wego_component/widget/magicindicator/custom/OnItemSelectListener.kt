/*
 * Callback a tab title uses to report a click on the tab at position.
 */
package com.elronor.wego_component.widget.magicindicator.custom

interface OnItemSelectListener {
    fun onItemSelect(position: Int)
}
