package com.elronor.wego_component.widget.magicindicator.adapter

import android.view.View

/**
 * Reports a tab tap to [callback] with the tab's [index]. [kind] names the tab set that built it
 * and does not change what a tap does.
 */
class TitleClickListener(
    private val index: Int,
    private val kind: Int,
    private val callback: ((Int) -> Unit)?
) : View.OnClickListener {
    override fun onClick(v: View?) {
        callback?.invoke(index)
    }
}
