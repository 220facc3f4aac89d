package com.elronor.wego_main.widget.rank

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import coil.load
import com.calvenor.android.R

/**
 * A ranking card on the home list: the avatars of a ranking's top three.
 */
class RankTopCardLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val avatars = List(3) {
        ImageView(context).apply { layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f) }
    }

    init {
        orientation = HORIZONTAL
        avatars.forEach { addView(it) }
    }

    /**
     * Shows the first three avatars; places without one show the default avatar.
     */
    fun setupRankTopCardLayout(top3Avatars: List<String>?) {
        avatars.forEachIndexed { i, view ->
            view.load(top3Avatars?.getOrNull(i)) {
                placeholder(R.drawable.nim_avatar_default)
                error(R.drawable.nim_avatar_default)
            }
        }
    }
}
