/*
 * Turns a linked list of search strings into tag views for a flow layout, inflating a different
 * layout for each of the two search screens. The constructor that is called sets kind, and
 * createTagView reads it to cast activity back to that screen and inflate into that screen's flow
 * layout.
 */
package com.elronor.wego_main.activity

import androidx.appcompat.widget.AppCompatTextView
import com.qualerix.androidx.widget.DrawableTextView
import com.elronor.common_base.base.activity.BaseMvpActivity
import com.caltevex.activity.search.LorradorGameSearchActivity
import com.calvenor.android.R
import flowlayout.TagAdapter
import java.util.LinkedList

class SearchTagAdapter : TagAdapter<String> {
    // 0 when built for SearchActivity, 1 for LorradorGameSearchActivity
    val kind: Int
    /**
     * Stored as the shared base type, so it must be non-null and match kind before any tag view is
     * created, or the cast fails.
     */
    val activity: BaseMvpActivity<*, *>?

    constructor(activity: SearchActivity?, list: LinkedList<String>) : super(list) {
        this.kind = 0
        this.activity = activity
    }

    constructor(activity: LorradorGameSearchActivity?, list: LinkedList<String>) : super(list) {
        this.kind = 1
        this.activity = activity
    }

    override fun createTagView(t: String): AppCompatTextView {

        // Any kind other than 0 takes the game-search branch.
        when (kind) {
            0 -> {
                // The flow layout is passed as parent with attachToRoot false, so its layout
                // params apply while the view comes back unattached.
                val textView: AppCompatTextView = (activity as SearchActivity).layoutInflater.inflate(
                    R.layout.tv_flowlayout_menu_search,
                    (activity as SearchActivity)._binding.searchFlowLayout,
                    false
                ) as AppCompatTextView
                textView.text = t
                return textView
            }
            else -> {
                // This view can be returned as AppCompatTextView only because DrawableTextView is
                // a subtype of it.
                val textView: DrawableTextView = (activity as LorradorGameSearchActivity).layoutInflater.inflate(
                    R.layout.tv_flowlayout_game_menu_search,
                    (activity as LorradorGameSearchActivity).binding.flowSearch,
                    false
                ) as DrawableTextView
                textView.text = t
                return textView
            }
        }
    }
}
