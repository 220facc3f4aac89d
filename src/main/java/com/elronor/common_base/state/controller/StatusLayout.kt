/*
 * A FrameLayout that, once inflated, forces its id to status_layout and replaces any layout params
 * from XML with match-parent ones in both directions.
 */
package com.elronor.common_base.state.controller

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.elronor.wego_core.R

class StatusLayout : FrameLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(
        context,
        attrs,
        0
    )

    override fun onFinishInflate() {
        super.onFinishInflate()
        id = R.id.status_layout
        layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }
}
