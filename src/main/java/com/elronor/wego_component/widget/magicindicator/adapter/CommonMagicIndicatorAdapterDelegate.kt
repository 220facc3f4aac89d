/*
 * Callback that receives the index of a tapped title from CommonMagicIndicatorAdapter.
 */
package com.elronor.wego_component.widget.magicindicator.adapter

fun interface CommonMagicIndicatorAdapterDelegate {
    fun commonMagicIndicatorAdapterDelegateOnItemSelected(position: Int)
}
