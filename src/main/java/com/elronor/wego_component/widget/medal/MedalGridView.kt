/*
 * A medal list laid out as an eight-column grid instead of the parent's fixed row; binding and
 * clicks are inherited unchanged.
 */
package com.elronor.wego_component.widget.medal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager

class MedalGridView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : MedalHorizontalListView(context, attributes, defStyleAttr) {

    override fun getCustomLayoutManager(): GridLayoutManager =
        GridLayoutManager(context, 8)


}
