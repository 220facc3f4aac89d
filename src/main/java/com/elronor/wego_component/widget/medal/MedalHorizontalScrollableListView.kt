package com.elronor.wego_component.widget.medal

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The profile's worn-medal row: a MedalHorizontalListView that scrolls sideways, so medals wider
 * than the screen stay reachable. The host screen tells it when it is shown or hidden.
 */
class MedalHorizontalScrollableListView @JvmOverloads constructor(
    context: Context, attributes: AttributeSet? = null, defStyleAttr: Int = 0
) : MedalHorizontalListView(context, attributes, defStyleAttr) {

    override fun getCustomLayoutManager(): LinearLayoutManager =
        LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * Shown rows rebind their medal animations; hidden rows clear them.
     */
    fun onVisibleStateChanged(visible: Boolean) {
        if (visible) onChildViewAttachedFromWindow() else onChildViewDetachedFromWindow()
    }
}
