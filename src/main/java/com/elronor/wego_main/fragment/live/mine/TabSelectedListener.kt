/*
 * Makes the selected tab's title bold and turns an unselected tab's title back to regular weight;
 * reselecting a tab changes nothing.
 */
package com.elronor.wego_main.fragment.live.mine

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.tabs.TabLayout

/**
 * The "mine" page's tabs: the selected tab's title is bold, the others regular.
 */
class TabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) = setBold(tab, true)

    override fun onTabUnselected(tab: TabLayout.Tab?) = setBold(tab, false)

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    private fun setBold(tab: TabLayout.Tab?, bold: Boolean) {
        // Only the tab view's direct children are checked, so a TextView nested deeper is not
        // restyled; a null tab or a null tab view does nothing.
        tab?.view?.children?.filterIsInstance<TextView>()?.forEach {
            it.typeface = if (bold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        }
    }
}
