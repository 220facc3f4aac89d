/*
 * Shows an online-viewer count beside a looping SVGA animation loaded from local assets. After
 * construction, callers run setupOnlineNumDynamicView. Its normal flag picks which of two
 * animation files plays, and the count is written as plain text.
 */
package com.elronor.wego_component.widget.online

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.elronor.wego_component.R
import com.elronor.wego_component.databinding.LayoutWidgetOnlineNumDynamicBinding
import com.elronor.wego_component.ext.setTextColorRes
import com.elronor.wego_component.svga.ext.loadLocal
import com.elronor.wego_component.svga.ext.svgaConfigNoCacheLoop

class OnlineNumDynamicView @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributes, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the layout's views directly to this LinearLayout.
     */
    private val binding: LayoutWidgetOnlineNumDynamicBinding =
        LayoutWidgetOnlineNumDynamicBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Each call reloads the animation and overwrites the text, so a reused view can be updated by
     * calling it again.
     */
    fun setupOnlineNumDynamicView(count: Int, normal: Boolean = true) {
        if (normal) {
            binding.onlineNumDynamicImageView.loadLocal(ONLINE_NUM, svgaConfigNoCacheLoop)
            binding.onlineNumDynamicTextView.setTextColorRes(R.color.white)
        } else {
            binding.onlineNumDynamicImageView.loadLocal(ONLINE_NUM_WHITE, svgaConfigNoCacheLoop)
            binding.onlineNumDynamicTextView.setTextColorRes(R.color.white)
        }

        // The count is shown as plain digits, with no grouping or abbreviation: 1500 becomes
        // "1500".
        binding.onlineNumDynamicTextView.text = count.toString()
    }

    companion object {
        private const val ONLINE_NUM = "live/home_live_pager_online_num.svga"
        private const val ONLINE_NUM_WHITE = "live/home_live_pager_online_num_white.svga"
    }
}
