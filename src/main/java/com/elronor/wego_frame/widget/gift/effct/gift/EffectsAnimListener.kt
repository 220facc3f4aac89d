package com.elronor.wego_frame.widget.gift.effct.gift

import android.content.Context
import com.elronor.wego_component.ext.SimpleAnimViewListener
import com.qualerix.library_utils.log.LogUtil

/**
 * VAP player callback of the effects container: when the effect has played or failed, the
 * container hides and the next effect is taken.
 */
class EffectsAnimListener(private val view: EffectsContainerView, private val context: Context) : SimpleAnimViewListener {
    override fun onVideoComplete() {
        EffectsContainerView.updateVisibility(view, show = false, dispatch = true)
    }

    override fun onFailed(errorType: Int, errorMsg: String) {
        LogUtil.i("EffectsContainerView", "vap onFailed: errorType = $errorType, errorMsg = $errorMsg")
        EffectsContainerView.updateVisibility(view, show = false, dispatch = true)
    }
}
